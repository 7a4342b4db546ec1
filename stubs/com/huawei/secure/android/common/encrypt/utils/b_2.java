// Stand-in for a log helper of Huawei's secure-encrypt library
// (com.huawei.secure.android.common.encrypt.utils, named b_2 where the app calls it; served by no
// registry): its error log, written to the Android log.
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

public class b_2 {

    public static void b(String tag, String message) {
        Log.e(tag == null ? "SecureEncrypt" : tag, String.valueOf(message));
    }
}
