package base.recipe.app.net;

import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common parameters of the calorie back end to every request: httpKey (left out when
 * empty), package_name, os, device, os_version and timestamp (seconds). A form POST gets them as
 * extra form fields, any other request as query parameters. A parameter the caller already sent
 * is kept as it is.
 */
public class HttpKeyParamInterceptor implements Interceptor {

    public final String httpKey;

    public HttpKeyParamInterceptor(String httpKey) {
        this.httpKey = httpKey;
    }

    Map<String, String> commonParams() {
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(httpKey)) {
            params.put("httpKey", httpKey);
        }
        params.put("package_name", HttpKeyInterceptor.packageName());
        params.put("os", "Android");
        params.put("device", Build.MODEL == null ? "" : Build.MODEL);
        params.put("os_version", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> params = commonParams();
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
                params.remove(form.name(i));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            return chain.proceed(request.newBuilder().method(request.method(), builder.build()).build());
        }
        if (request.body() == null) {
            HttpUrl url = request.url();
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (url.queryParameter(entry.getKey()) == null) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
        }
        // other bodies (JSON, multipart) are sent untouched
        return chain.proceed(request);
    }
}
