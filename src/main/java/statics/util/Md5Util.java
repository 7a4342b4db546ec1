/*
 * Returns the MD5 digest of a string as lowercase hex, or "" for null, empty input or an
 * unavailable algorithm.
 */
package statics.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	public static String md5(String string) {
		if (TextUtils.isEmpty(string)) {
			return "";
		}
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII input hashes according to
			// that charset.
			md5.update(string.getBytes());
			byte[] bs = md5.digest();
			StringBuffer hexValue = new StringBuffer();
			for (int i = 0; i < bs.length; i++) {
				// Masking turns signed bytes into 0..255, e.g. -1 becomes 255 ("ff"). Values below
				// 16 get a leading zero, e.g. 10 becomes "0a", so 16 bytes always give 32 hex
				// characters.
				int val = ((int)bs[i]) & 0xff;
				if (val < 16) {
					hexValue.append("0");
				}
				hexValue.append(Integer.toHexString(val));
			}
			return hexValue.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}

}
