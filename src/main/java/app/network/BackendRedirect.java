package app.network;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app's back ends at a stand-in on this machine. Off by default: with
 * the system property {@code dietplan.backend} unset or empty every request passes unchanged.
 * When it holds a base URL (e.g. {@code http://127.0.0.1:8990/}), a request to any host under
 * the reserved {@code .example} domain, where all of the code's back ends live, goes to that URL's
 * scheme, host and port instead, with its path and query kept; the host it was meant for travels
 * in the header {@code X-Backend-Host}. The URLs in the code stay as they are. Each OkHttp client
 * of the app adds this interceptor last, so signing and domain switching see the real hosts.
 */
public class BackendRedirect implements Interceptor {

    public static final String PROPERTY = "dietplan.backend";
    public static final String HOST_HEADER = "X-Backend-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(redirect(chain.request()));
    }

    /**
     * The request as it should go out under the current setting. A setting that is not an http(s)
     * URL fails the request rather than sending it elsewhere.
     */
    public static Request redirect(Request request) throws IOException {
        String setting = System.getProperty(PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return request;
        }
        HttpUrl url = request.url();
        String host = url.host().toLowerCase(Locale.ROOT);
        if (!host.endsWith(".example")) {
            return request;
        }
        HttpUrl target = HttpUrl.parse(setting.trim());
        if (target == null) {
            throw new IOException(PROPERTY + " is not an http(s) URL: " + setting);
        }
        HttpUrl moved = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(moved).header(HOST_HEADER, host).build();
    }
}
