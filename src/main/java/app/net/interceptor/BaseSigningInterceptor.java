/*
 * Adds project headers to every outgoing request and, for form-encoded bodies, folds all fields
 * into one JSON object with device and time fields, encrypts it and sends it as a single "data"
 * form field. The key comes from config.keyOf, and it selects the version, extra headers and body
 * params. The project id used for encryption comes from the NetConfig singleton. Requests without
 * a FormBody get only the headers.
 */
package app.net.interceptor;

import android.os.Build;
import android.text.TextUtils;

import app.common.util.AppUtils;
import com.lanlelin.net.NetParamBean;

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

/**
 * 签名拦截器
 */

public abstract class BaseSigningInterceptor implements Interceptor {

  /**
   * Intercept Chain
   *
   * @param chain Chain
   * @return z
   * @throws IOException exception
   */
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Objects.requireNonNull(request);
    Request.Builder builder = request.newBuilder();
    // The PROJECTID header carries the app's package name, not the projectIds entry for the key.
    builder.addHeader("PROJECTID", util.kit.AppUtils.currentPackageName());

    // This requires the instance to be a ProjectSigningInterceptor. Any other subclass makes this
    // cast throw ClassCastException.
    ProjectSigningInterceptor projectSigningInterceptor = (ProjectSigningInterceptor) this;
    // The request's own key, not the one that the latest getService call set.
    String key = projectSigningInterceptor.config.keyOf(request);
    String projectVersion;
    if (projectSigningInterceptor.config.projectVersions.containsKey(key)) {
      // Falls back to "1" when the key has no version or it fails areAllNotEmpty.
      projectVersion = AppUtils.areAllNotEmpty(
          projectSigningInterceptor.config.projectVersions.get(key))
          ? projectSigningInterceptor.config.projectVersions.get(key)
          : "1";
    } else {
      projectVersion = "1";
    }

    builder.addHeader("PROJECTVERSION", projectVersion);

    //防空指针
    List<NetParamBean> headerParamList =
        projectSigningInterceptor.config.headerParams.get(key);
    // Only entries that pass isProguardAvailable and hold a non-empty String value become headers.
    // addHeader appends, so a key listed twice is sent twice.
    if (null != headerParamList && !headerParamList.isEmpty()) {
      for (NetParamBean param : headerParamList) {
        if (AppUtils.isProguardAvailable(param) &&
            param.getValue() instanceof String) {
          String headValue = (String) param.getValue();
          if (!TextUtils.isEmpty(headValue)) {
            String headKey = param.getKey();
            builder.addHeader(headKey, headValue);
          }
        }
      }
    }

    Object tag = request.body();
    // Multipart bodies, non-form bodies and a null body are passed on unchanged.
    if (tag instanceof FormBody) {
      List<String> tagNames = new ArrayList<>();
      List<String> tagValues = new ArrayList<>();
      FormBody formBody = (FormBody) tag;

      JSONObject jsonObject = new JSONObject();

      try {
        // Only a first field named baseBody seeds the object from its value. A baseBody field at
        // any later position is skipped by the loop and never parsed.
        if (formBody.size() != 0
            && TextUtils.equals("baseBody",
            formBody.name(0))) {
          jsonObject = new JSONObject(formBody.value(0));
        }

        for (int i = 0; i < formBody.size(); i++) {
          if (!TextUtils.equals("baseBody", formBody.name(i))) {
            // put overwrites, so a form field beats a same-named baseBody key, and later duplicate
            // names win: a=1 then a=2 gives "a":"2".
            jsonObject.put(formBody.name(i), formBody.value(i));
          }
        }

        // These fixed fields are written after the form fields, so they override same-named ones.
        // The body params below override them in turn.
        jsonObject.put("package_name", util.kit.AppUtils.currentPackageName());
        jsonObject.put("os", "Android");
        jsonObject.put("device", Build.MODEL);
        jsonObject.put("os_version", Build.VERSION.RELEASE);
        // This is whole seconds as a string: 12345 ms gives "12".
        jsonObject.put("timestamp", String.valueOf((System.currentTimeMillis() / 1000)));

        List<NetParamBean> bodyParamList =
            projectSigningInterceptor.config.bodyParams.get(key);
        if (null != bodyParamList && !bodyParamList.isEmpty()) {
          for (NetParamBean param : bodyParamList) {
            if (AppUtils.isProguardAvailable(param)) {
              jsonObject.put(param.getKey(), param.getValue());
            }
          }
        }
      } catch (JSONException e) {
        // If baseBody's value is not a JSON object, the parse throws before the loop. The empty
        // object then gets no fields, and "{}" is what gets encrypted.
        e.printStackTrace();
      }

      String encrypted = CryptoUtils.encrypt(NetConfig.getInstance().getProjectId(key), jsonObject.toString());
      if (TextUtils.isEmpty(encrypted)) encrypted = jsonObject.toString(); // no usable key: the fields go as plain JSON
      Objects.requireNonNull("data", "name == null");
      Objects.requireNonNull(encrypted, "value == null");
      // 以表单编码方式写入加密后的数据
      tagNames.add("data");
      tagValues.add(encrypted);

      // The rebuilt body holds only the "data" field, and the original method is kept.
      builder.method(request.method(), new FormBody.Builder().add(tagNames.get(0), tagValues.get(0)).build());
    }
    return chain.proceed(builder.build());
  }
}
