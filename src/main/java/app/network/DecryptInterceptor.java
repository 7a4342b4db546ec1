/*
 * Decrypts response bodies for hosts that have a key, and rejects any result that is not a JSON
 * object or array. The host is matched by a substring test against fixed base URLs. When there is
 * no key or no body, the response passes through untouched.
 */
package app.network;

import android.text.TextUtils;

import okhttp3.ResponseBody;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import okhttp3.Interceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import util.crypto.CryptoUtils;

public class DecryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response satorResponse = chain.proceed(request);
        String key = "";
        if (!TextUtils.isEmpty(request.url().host())) {
            if ("https://user.service.example/".contains(request.url().host())) {
                key = "";
            } else if ("https://recipe.service.example/".contains(request.url().host())) {
                key = "";
            }
        }
        if (TextUtils.isEmpty(key)) {
            return satorResponse;
        }
        if (satorResponse.body() == null) {
            return satorResponse;
        }
        // Reading the body consumes it, so a new body with the same content type is built below.
        // If decrypt returns null, the raw text is kept.
        String content = satorResponse.body().string();
        byte[] decryptStr = CryptoUtils.decrypt(key, content);
        if (decryptStr != null) {
            content = new String(decryptStr);
        }
        boolean isString = true;
        try {
            Object json = new JSONTokener(content).nextValue();
            isString = !(json instanceof JSONObject || json instanceof JSONArray);
        } catch (JSONException e) {
            if (isString) {
                throw new IOException("response is not json");
            }
        }
        // A bare string, a number or an empty body fails here. The IOException fails the call and
        // reaches BaseSubscriber through its -502 branch.
        if (isString) {
            throw new IOException("response is not json");
        }
        Response.Builder responseBuilder = satorResponse.newBuilder();
        responseBuilder.body(ResponseBody.create(satorResponse.body().contentType(), content));
        return responseBuilder.build();
    }
}
