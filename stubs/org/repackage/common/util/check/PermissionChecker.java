// Stand-in for the privacy SDK's org.repackage.common.util.check.PermissionChecker (vendor code,
// served by no registry): whether the privacy dialog may not be shown on this screen now.
package org.repackage.common.util.check;

import android.app.Activity;

public class PermissionChecker {

    /** True when activity is null, finishing or destroyed, so no dialog can go on it. */
    public static boolean isBlocked(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
