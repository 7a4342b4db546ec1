package app.crypto;

import android.text.TextUtils;

import app.common.util.AppUtils;

import java.nio.charset.StandardCharsets;

/**
 * AES text encryption for values kept in SharedPreferences (app.prefs.SecurePrefs /
 * SecureWriter): AES/ECB/PKCS7 with the key's bytes, stored as URL-encoded Base64.
 * util.crypto.CryptoUtils is a different thing (its decrypt gives byte[]), so it is not
 * used here.
 */
public final class CryptoUtil {

    /**
     * The app's storage key. The code leaves it blank; with a blank key nothing is encrypted
     * (encrypt gives "") and nothing can be read back (decrypt gives "").
     */
    private static final String STORAGE_KEY = "";

    private CryptoUtil() {
    }

    public static String getKey() {
        return STORAGE_KEY;
    }

    /**
     * URL-encoded Base64 of the encrypted value; "" for an empty value or key, or on failure.
     */
    public static String encrypt(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return "";
        }
        return AppUtils.aesEncryptUrl(key, value);
    }

    /**
     * The plain text of a value made by encrypt; "" for an empty value or key, or on failure.
     */
    public static String decrypt(String key, String encrypted) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(encrypted)) {
            return "";
        }
        byte[] plain = AppUtils.aesDecryptUrl(key, encrypted);
        return plain == null ? "" : new String(plain, StandardCharsets.UTF_8);
    }
}
