// Stand-in for me.jessyan:retrofit-url-manager's RetrofitUrlManager (served by no registry): the
// domain switch. Requests carrying the header "Domain-Name: <name>" are sent to the base URL
// registered under that name with putDomain; requests without the header go to the global domain
// when one is set; every other request passes unchanged. Works as an OkHttp 3 interceptor that
// with(builder) adds.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {

    /** The header whose value names the domain a request goes to. */
    public static final String DOMAIN_NAME = "Domain-Name";
    /** Ready-made header line for Retrofit's @Headers. */
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";

    private static final String GLOBAL_DOMAIN_NAME = "me.jessyan.retrofiturlmanager.globalDomainName";

    private static final class Holder {
        static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    }

    public static RetrofitUrlManager getInstance() {
        return Holder.INSTANCE;
    }

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile boolean run = true;

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    /** Adds the domain-switch interceptor to builder and returns builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        if (builder == null) {
            throw new NullPointerException("builder cannot be null");
        }
        return builder.addInterceptor(interceptor);
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    /** Turns the switch on or off; while off every request passes unchanged. */
    public void setRun(boolean run) {
        this.run = run;
    }

    public boolean isRun() {
        return run;
    }

    /** Registers domainUrl (an absolute http(s) URL) under domainName, replacing any earlier one. */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null) {
            throw new NullPointerException("domainName cannot be null");
        }
        domains.put(domainName, checkUrl(domainUrl));
    }

    /** The base URL registered under domainName, or null. */
    public HttpUrl fetchDomain(String domainName) {
        return domainName == null ? null : domains.get(domainName);
    }

    public void removeDomain(String domainName) {
        if (domainName != null) {
            domains.remove(domainName);
        }
    }

    public void clearAllDomain() {
        domains.clear();
    }

    public boolean haveDomain(String domainName) {
        return domainName != null && domains.containsKey(domainName);
    }

    public int domainSize() {
        return domains.size();
    }

    /** Sets the base URL for requests that carry no Domain-Name header. */
    public void setGlobalDomain(String globalDomain) {
        domains.put(GLOBAL_DOMAIN_NAME, checkUrl(globalDomain));
    }

    public HttpUrl getGlobalDomain() {
        return domains.get(GLOBAL_DOMAIN_NAME);
    }

    public void removeGlobalDomain() {
        domains.remove(GLOBAL_DOMAIN_NAME);
    }

    /**
     * The request as it should go out. With a Domain-Name header the header is removed and, when
     * its name is registered, the URL's scheme, host and port become the registered URL's and the
     * registered URL's path goes in front of the request's path (query and fragment are kept).
     * Without the header the global domain, when set, is applied the same way.
     */
    public Request processRequest(Request request) {
        if (request == null || !run) {
            return request;
        }
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl base;
        Request.Builder builder = request.newBuilder();
        if (domainName != null) {
            builder.removeHeader(DOMAIN_NAME);
            base = fetchDomain(domainName);
        } else {
            base = getGlobalDomain();
        }
        if (base != null) {
            builder.url(switchUrl(base, request.url()));
        }
        return builder.build();
    }

    private static HttpUrl switchUrl(HttpUrl base, HttpUrl url) {
        HttpUrl.Builder b = url.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port());
        List<String> segments = new ArrayList<>();
        for (String s : base.encodedPathSegments()) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        if (!segments.isEmpty()) {
            StringBuilder path = new StringBuilder();
            for (String s : segments) {
                path.append('/').append(s);
            }
            path.append(url.encodedPath());
            b.encodedPath(path.toString());
        }
        return b.build();
    }

    private static HttpUrl checkUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("not an http(s) URL: " + url);
        }
        return parsed;
    }
}
