/*
 * OkHttp interceptor that replaces a response body with its AES-decrypted text using the
 * configured key. An empty key, a missing body, empty text or a failed decryption passes the
 * original text through unchanged.
 */
package statics.net;

import android.text.TextUtils;

import app.common.util.AppUtils;

import okhttp3.ResponseBody;
import okhttp3.Response;

import java.io.IOException;

import okhttp3.Interceptor;

public class DecryptInterceptor implements Interceptor {

	public String key;

	public DecryptInterceptor(String key) {
		this.key = key;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Response response = chain.proceed(chain.request());
		if (TextUtils.isEmpty(key)) {
			return response;
		}
		ResponseBody responseBody = response.body();
		if (responseBody == null) {
			return response;
		}
		// string() reads and consumes the whole body, so a new body must be built below even when
		// the text is unchanged.
		String strResult = responseBody.string();
		byte[] bytes = null;
		if (!TextUtils.isEmpty(strResult) && !TextUtils.isEmpty(key)) {
			try {
				bytes = AppUtils.aesDecryptUrl(key, strResult);
			} catch (Exception e) {
				bytes = null;
			}
		}
		// Decrypted bytes become a String with the platform default charset; the original content
		// type is kept on the new body.
		String newResult = null != bytes ? new String(bytes) : strResult;
		Response.Builder builder = response.newBuilder();
		builder.body(ResponseBody.create(responseBody.contentType(), newResult));
		return builder.build();
	}
}
