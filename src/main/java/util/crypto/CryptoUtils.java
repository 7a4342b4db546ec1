package util.crypto;

import android.text.TextUtils;

import app.common.util.AppUtils;

public class CryptoUtils {
    /**
     * Returns null when either argument is empty or the call throws.
     */
    public static byte[] decrypt(String key, String data) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            return AppUtils.decryptAesPayload(key, data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns an empty string when the data is empty or the call throws. The key is passed on even
     * when empty.
     */
    public static String encrypt(String key, String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            return AppUtils.encryptAesPayload(key, data);
        } catch (Exception e) {
            return "";
        }
    }
}
