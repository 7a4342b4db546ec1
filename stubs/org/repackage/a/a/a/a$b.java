// Stand-in for a helper of a repackaged vendor utility (org.repackage.a.a.a.a$b as the privacy
// code imports it; served by no registry): the two checks that code calls.
package org.repackage.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public class a$b {

    /**
     * True when no dialog may be shown on context: it is null, or it is (or wraps) an activity
     * that is finishing or destroyed.
     */
    public static boolean d(Context context) {
        if (context == null) {
            return true;
        }
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /** True when the device's manufacturer (or brand) is the one named, ignoring case. */
    public static boolean c(String manufacturer) {
        if (manufacturer == null) {
            return false;
        }
        return manufacturer.equalsIgnoreCase(Build.MANUFACTURER)
                || manufacturer.equalsIgnoreCase(Build.BRAND);
    }
}
