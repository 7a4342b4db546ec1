package statics.net;

import android.text.TextUtils;

import app.common.util.AppUtils;

import i.a0;
import i.z;

import java.io.IOException;

import okhttp3.Interceptor;

/**
 * Swaps in the decrypted body text. An empty key, a missing body or a failed decryption passes the
 * received text on unchanged.
 */
public class DecryptInterceptor implements Interceptor {

	public String key;

	public DecryptInterceptor(String key) {
		this.key = key;
	}

	@Override
	public z intercept(Chain chain) throws IOException {
		z response = chain.proceed(chain.request());
		if (TextUtils.isEmpty(key)) {
			return response;
		}
		a0 responseBody = response.g;
		if (responseBody == null) {
			return response;
		}
		String strResult = responseBody.string();
		byte[] bytes = null;
		if (!TextUtils.isEmpty(strResult) && !TextUtils.isEmpty(key)) {
			try {
				bytes = AppUtils.aesDecryptUrl(key, strResult);
			} catch (Exception e) {
				bytes = null;
			}
		}
		// new String(bytes) uses the platform default charset.
		String newResult = null != bytes ? new String(bytes) : strResult;
		z.a_2 builder = new z.a_2(response);
		builder.g = a0.create(responseBody.contentType(), newResult);
		return builder.a();
	}
}
