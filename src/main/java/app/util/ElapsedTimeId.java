/*
 * Returns milliseconds since device boot, sleep included, as a decimal string.
 */
package app.util;

import android.os.SystemClock;

public final class ElapsedTimeId {

    public static synchronized String elapsedRealtimeString() {
        return SystemClock.elapsedRealtime() + "";
    }
}
