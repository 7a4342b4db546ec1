/*
 * OkHttp interceptor that adds project and user headers to every request. For form-encoded bodies
 * it also gathers the form fields and a fixed set of app, install and device values into one JSON
 * object. It then AES-encrypts the JSON with the key and sends it as a single "data" form field.
 * Install time is computed once and kept in ChannelHolder's static field. Requests with other body
 * types are sent with the headers only.
 */
package statics.net;

import android.os.Build;
import android.text.TextUtils;

import app.common.util.AppUtils;

import com.drarorix.statics.IStaticsCallback;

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

import statics.util.ChannelHolder;

public class ParamInterceptor implements Interceptor {

	public String key;

	public ParamInterceptor(String key) {
		this.key = key;
	}


	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Request.Builder builder = request.newBuilder();

		// 加入统计key
		String proj = ChannelHolder.packageName();
		// These headers are added whether or not the body is a form, so every request carries
		// them.
		builder.addHeader("PROJECTID", proj);
		builder.addHeader("PROJECTVERSION","1");
		String uid = ChannelHolder.uid();
		builder.addHeader("uid",uid);
		if (!TextUtils.isEmpty(null)) {
			builder.addHeader("umid", null);
		} else {
			builder.addHeader("umid", "");
		}

		if (request.body() instanceof FormBody) {
			// 这种方式只能添加表单参数，对于其他类型的body需要自处理
			List<String> encodedNames = new ArrayList<>();
			List<String> encodedValues = new ArrayList<>();

			FormBody oldBody = (FormBody) request.body();

			// 组装需要加密的参数
			JSONObject json = new JSONObject();
			try {
				for (int i = 0; i < oldBody.size(); ++i) {
					// Original form fields go in first, so a later put with the same name, such as
					// "uid" or "timestamp", overwrites the client's value.
					json.put(oldBody.name(i), oldBody.value(i));
				}
				json.put("app_channel", ChannelHolder.channel);
				json.put("app_version", ChannelHolder.appVersion());
				json.put("package_name", ChannelHolder.packageName());
				json.put("install_app_version", ChannelHolder.installAppVersion());
				json.put("install_channel", ChannelHolder.installChannel());
				if (ChannelHolder.installDatetime == null) {
					try {
						// firstInstallTime is in milliseconds and is divided down to whole
						// seconds, e.g. 5000 gives "5". The result is cached statically, and a
						// failure caches "" so the lookup is not tried again.
						ChannelHolder.installDatetime = String.valueOf(AppUtils.applicationContext.getPackageManager().getPackageInfo(ChannelHolder.packageName(), 0).firstInstallTime / 1000);
					} catch (Exception e) {
						e.printStackTrace();
						ChannelHolder.installDatetime = "";
					}
				}
				json.put("install_datetime", ChannelHolder.installDatetime);
				json.put("os", "Android");
				json.put("device", Build.MODEL);
				json.put("os_version", Build.VERSION.RELEASE);
				json.put("uid", ChannelHolder.uid());
				// Seconds since the epoch as a string, in the same unit as install_datetime.
				json.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
				json.put("oaid", ChannelHolder.getOaid());
				json.put("device_brand", Build.BRAND);
				if (!TextUtils.isEmpty(null)) {
					json.put("umid", null);
				} else {
					json.put("umid", "");
				}
				IStaticsCallback staticsCallback = AppUtils.staticsCallback;
				if (staticsCallback != null) {
					// Comes from the registered callback; "-1" means no callback was registered.
					json.put("first_launch_time", String.valueOf(staticsCallback.getFirstLaunchTime()));
				} else {
					json.put("first_launch_time", "-1");
				}
			} catch (JSONException e) {
				// A JSONException stops filling the object, and whatever fields were already added
				// are still encrypted and sent.
				e.printStackTrace();
			}

			// 加密失败时发送空串
			String strJson = "";
			String plainJson = json.toString();
			if (!TextUtils.isEmpty(plainJson)) {
				try {
					strJson = AppUtils.aesEncryptUrl(key, plainJson);
				} catch (Exception e) {
				}
			}

			// 添加data参数（会自动Encode）
			Objects.requireNonNull("data", "name == null");
			Objects.requireNonNull(strJson, "value == null");
			encodedNames.add("data");
			encodedValues.add(strJson);

			// 合并参数
			builder.method(request.method(), new FormBody.Builder().add(encodedNames.get(0), encodedValues.get(0)).build());
		}
		return chain.proceed(builder.build());
	}
}
