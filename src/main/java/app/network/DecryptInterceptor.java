package app.network;

import android.text.TextUtils;

import i.a0;
import i.u;
import i.z;

import java.io.IOException;

import okhttp3.Interceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import util.crypto.CryptoUtils;

public class DecryptInterceptor implements Interceptor {

    @Override
    public z intercept(Chain chain) throws IOException {
        u request = chain.request();
        z satorResponse = chain.proceed(request);
        String key = "";
        if (!TextUtils.isEmpty(request.a.d)) {
            if ("https://user.service.example/".contains(request.a.d)) {
                key = "";
            } else if ("https://recipe.service.example/".contains(request.a.d)) {
                key = "";
            }
        }
        if (TextUtils.isEmpty(key)) {
            return satorResponse;
        }
        if (satorResponse.g == null) {
            return satorResponse;
        }
        String content = satorResponse.g.string();
        byte[] decryptStr = CryptoUtils.encrypt(key, content);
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
        if (isString) {
            throw new IOException("response is not json");
        }
        z.a_2 responseBuilder = new z.a_2(satorResponse);
        responseBuilder.g = a0.create(satorResponse.g.contentType(), content);
        return responseBuilder.a();
    }
}
