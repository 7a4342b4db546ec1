package app.network;

import android.os.Build;
import android.text.TextUtils;

import i.m;
import i.p;
import i.u;
import i.z;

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
    public z intercept(Chain chain) throws IOException {
        u request = chain.request();
        String packageName = AppUtils.currentPackageName();
        u.a_2 newBuild = new u.a_2(request);
        newBuild.c_4.a("PROJECTID", packageName);
        newBuild.c_4.a("PROJECTVERSION", "1");

        // Form parameters are collected into JSON and sent as a single "data" field
        if (request.d instanceof m) {
            List<String> pars = new ArrayList<>();
            List<String> vals = new ArrayList<>();
            m formBody = (m) request.d;
            JSONObject param = new JSONObject();
            try {
                for (int i = 0; i < formBody.f(); i++) {
                    param.put(formBody.e(i), formBody.g(i));
                }
                param.put("package_name", AppUtils.currentPackageName());
                param.put("", "Android");
                param.put("device", Build.MODEL);
                param.put("os_version", Build.VERSION.RELEASE);
                param.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String key = "";
            if (!TextUtils.isEmpty(request.a.d)) {
                if ("https://user.service.example/".contains(request.a.d)) {
                    key = "";
                } else if ("https://recipe.service.example/".contains(request.a.d)) {
                    key = "";
                }
            }
            String pams = CryptoUtils.decrypt(key, param.toString());
            Objects.requireNonNull(pams, "value == null");
            pars.add(p.c("data", "", false, false, true, true, null));
            vals.add(p.c(pams, "", false, false, true, true, null));
            newBuild.c(request.b, new m(pars, vals));
        }
        return chain.proceed(newBuild.a());
    }
}
