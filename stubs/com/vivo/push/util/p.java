// Stand-in for the vivo push SDK's log helper com.vivo.push.util.p (vendor SDK, served by no
// registry): its error log, written to the Android log.
package com.vivo.push.util;

import android.util.Log;

public class p {

    public static int a(String tag, String message) {
        return Log.e(tag == null ? "VivoPush" : tag, String.valueOf(message));
    }
}
