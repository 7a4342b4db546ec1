/*
 * Adds project headers to every request. For form-encoded bodies only, it repacks the fields,
 * together with device and time details, into one JSON string that is sent as the single form
 * field data, encrypted when the host has a key. Other bodies and bodyless requests go on with
 * just the headers. The HTTP method is kept when the body is replaced.
 */
package app.network;

import android.os.Build;
import android.text.TextUtils;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;

import util.crypto.CryptoUtils;
import util.kit.AppUtils;

public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String packageName = AppUtils.currentPackageName();
        Request.Builder newBuild = request.newBuilder();
        newBuild.addHeader("PROJECTID", packageName);
        newBuild.addHeader("PROJECTVERSION", "1");

        // Form parameters are collected into JSON and sent as a single "data" field
        if (request.body() instanceof FormBody) {
            List<String> pars = new ArrayList<>();
            List<String> vals = new ArrayList<>();
            FormBody formBody = (FormBody) request.body();
            JSONObject param = new JSONObject();
            try {
                // JSONObject.put overwrites, so a repeated form name keeps its last value, and the
                // fields added after this loop replace any form field with the same name.
                for (int i = 0; i < formBody.size(); i++) {
                    param.put(formBody.name(i), formBody.value(i));
                }
                param.put("package_name", AppUtils.currentPackageName());
                param.put("", "Android");
                param.put("device", Build.MODEL);
                param.put("os_version", Build.VERSION.RELEASE);
                // Seconds since the epoch as text; for example, 12345678 ms becomes 12345.
                param.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The key is chosen by the same host test that DecryptInterceptor uses.
            String key = "";
            if (!TextUtils.isEmpty(request.url().host())) {
                if ("https://user.service.example/".contains(request.url().host())) {
                    key = "";
                } else if ("https://recipe.service.example/".contains(request.url().host())) {
                    key = "";
                }
            }
            String pams = CryptoUtils.encrypt(key, param.toString());
            if (TextUtils.isEmpty(pams)) pams = param.toString(); // no usable key: the fields go as plain JSON
            Objects.requireNonNull(pams, "value == null");
            pars.add("data");
            vals.add(pams);
            newBuild.method(request.method(), new FormBody.Builder().add(pars.get(0), vals.get(0)).build());
        }
        return chain.proceed(newBuild.build());
    }
}
