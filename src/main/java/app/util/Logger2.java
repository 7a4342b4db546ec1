/*
 * Writes debug and error logs under a prefixed tag only while the "enable_log" flag in the network
 * cache is true, off by default; the flag is read on every call, so changing it takes effect at
 * once.
 */
package app.util;

import android.util.Log;

import app.store.cache.CacheManager;

import com.ralredex.dietplan.DietPlanApp;

public class Logger2 {
    public static void logDebug(String tag, String msg) {
        if (Logger2.isLogEnabled() && msg != null) {
            Log.d("BeeWeatherLog[" + tag + "]", msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (Logger2.isLogEnabled() && msg != null) {
            Log.e("BeeWeatherLog[" + tag + "]", msg);
        }
    }

    public static boolean isLogEnabled() {
        return CacheManager.getNetworkCache().getBoolean("enable_log", false);
    }

    static {
        DietPlanApp application = DietPlanApp.instance;
    }
}
