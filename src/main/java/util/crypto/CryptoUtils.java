package util.crypto;

import android.text.TextUtils;

import app.common.util.AppUtils;

public class CryptoUtils {
    /**
     * Returns null when either argument is empty or the call throws.
     */
    public static byte[] encrypt(String data, String key) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return AppUtils.decryptAesPayload(data, key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns an empty string when the key is empty or the call throws. The data is passed on even
     * when empty.
     */
    public static String decrypt(String data, String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            return AppUtils.encryptAesPayload(data, key);
        } catch (Exception e) {
            return "";
        }
    }
}
