/*
 * Encrypts a value with CryptoUtil's key and saves it under key in the named preferences file. It
 * does nothing on blank names, on a null context or when any Throwable occurs.
 */
package app.prefs;

import android.content.Context;

import app.common.util.AppUtils;
import app.crypto.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public final class SecureWriter {

    /**
     * static synchronized locks SecureWriter.class, which is a different monitor from the
     * SecurePrefs.class lock that SecurePrefs uses.
     */
    public static synchronized void writeEncrypted(Context ctx, String shareFileName, String key,
                                                   String value) {
        if (AppUtils.isBlank(shareFileName) || AppUtils.isBlank(key) || ctx == null) {
            return;
        }

        try {
            String skey = CryptoUtil.getKey();
            String encryptedData = CryptoUtil.encrypt(skey, value);
            Map<String, String> contentValues = new HashMap<String, String>();
            contentValues.put(key, encryptedData);
            AppUtils.saveMapToPreferences(ctx, shareFileName, contentValues);
        } catch (Throwable e) {
        }

    }

}
