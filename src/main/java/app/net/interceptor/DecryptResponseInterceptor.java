package app.net.interceptor;

import android.text.TextUtils;

import okhttp3.ResponseBody;
import okhttp3.Response;

import java.io.IOException;

import okhttp3.Interceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import util.crypto.CryptoUtils;

/**
 * 解密拦截器 / 对返回的数据进行解密
 */

public class DecryptResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        String projectId = NetConfig.getInstance().getProjectId(NetConfig.getInstance().keyOf(chain.request()));
        // No project id for the request's key means no decryption and no JSON check.
        if (TextUtils.isEmpty(projectId)) return response;

        ResponseBody body = response.body();
        if (null == body) return response;

        String jsonString = body.string();

        byte[] decrypt = CryptoUtils.decrypt(projectId, jsonString);
        // If decryption yields null or nothing (decryptAesPayload's answer to a failure), the raw
        // text is checked as is.
        if (null != decrypt && decrypt.length > 0)
            jsonString = new String(decrypt);

        boolean isJson = false;
        try {
            Object value = new JSONTokener(jsonString).nextValue();
            isJson = value instanceof JSONObject || value instanceof JSONArray;
        } catch (JSONException e) {
            // 解析失败即视为非 JSON
        }

        // Anything but a JSON object or array fails the call.
        if (!isJson) throw new IOException("response is not json");

        Response.Builder builder = response.newBuilder();
        // The body is rebuilt from the text already read, keeping its content type.
        builder.body(ResponseBody.create(body.contentType(), jsonString));
        return builder.build();
    }

}
