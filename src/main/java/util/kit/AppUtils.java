/*
 * Reports the shared application context's package name, or an empty string while that context is
 * null.
 */
package util.kit;

import android.content.Context;

public class AppUtils {

    public static String currentPackageName() {
        Context context = app.common.util.AppUtils.appContext;
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }
}
