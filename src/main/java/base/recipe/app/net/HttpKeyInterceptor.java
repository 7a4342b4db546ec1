package base.recipe.app.net;

import android.content.Context;
import android.text.TextUtils;

import com.jalnevia.func.RecipeSDK;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Identifies the host app to the calorie back end in the request headers: httpKey (the key given
 * to RecipeSDK.init; left out when empty), PROJECTID (the app's package name) and PROJECTVERSION.
 */
public class HttpKeyInterceptor implements Interceptor {

    public final String httpKey;

    public HttpKeyInterceptor(String httpKey) {
        this.httpKey = httpKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(httpKey)) {
            builder.header("httpKey", httpKey);
        }
        builder.header("PROJECTID", packageName());
        builder.header("PROJECTVERSION", "1");
        return chain.proceed(builder.build());
    }

    static String packageName() {
        Context context = RecipeSDK.getContext();
        return context != null ? context.getPackageName() : "";
    }
}
