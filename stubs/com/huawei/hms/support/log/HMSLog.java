// Stand-in for Huawei HMS's com.huawei.hms.support.log.HMSLog (vendor SDK, served by no
// registry): its info log, written to the Android log.
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {

    public static void i(String tag, String message) {
        Log.i(tag == null ? "HMSLog" : tag, String.valueOf(message));
    }
}
