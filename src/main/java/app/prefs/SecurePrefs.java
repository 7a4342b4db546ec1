/*
 * Stores and reads single string values in SharedPreferences, encrypted with the key from
 * CryptoUtil.getKey. Both methods lock SecurePrefs.class and swallow every Throwable, so callers
 * see only a null read or a silent no-op write.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.util.AppUtils;
import app.crypto.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences 加解密工具类
 */
public class SecurePrefs {
    /**
     * 读取加密
     */
    public static String readEncrypted(Context context, String fileName, String key) {
        synchronized (SecurePrefs.class) {
            // Invalid arguments return null, as do a missing or blank stored value and a failed
            // decryption.
            if (context == null || AppUtils.isBlank(fileName) || AppUtils.isBlank(key)) {
                return null;
            }
            String text = null;
            try {
                // The file is opened in MODE_PRIVATE, so only this app can read it.
                SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                String encryptedText = preferences.getString(key, "");
                if (!AppUtils.isBlank(encryptedText)) {
                    String skey = CryptoUtil.getKey();
                    text = CryptoUtil.decrypt(skey, encryptedText);
                }
            } catch (Throwable e) {
            }
            return text;
        }
    }

    /**
     * 写入加密
     */
    public static void writeEncrypted(Context context, String fileName, String key, String value) {
        synchronized (SecurePrefs.class) {
            // Invalid arguments skip the write; otherwise the value is saved as a one-entry map
            // under key in the named file.
            if (AppUtils.isBlank(fileName) || AppUtils.isBlank(key) || context == null) {
                return;
            }
            try {
                String skey = CryptoUtil.getKey();
                String encryptedData = CryptoUtil.encrypt(skey, value);
                Map<String, String> contentValues = new HashMap<String, String>();
                contentValues.put(key, encryptedData);
                AppUtils.saveMapToPreferences(context, fileName, contentValues);
            } catch (Throwable e) {
            }
        }
    }

}
