package util.kit;

import android.app.Activity;
import android.view.View;

import com.funckit.sdk.util.StatusBarUtils;

/**
 * Status bar helpers of the container pages (CysBaseFragment) and the login crop page: a page's
 * fake status bar view (cys_status_bar) is made as high as the system status bar, and the status
 * icons follow the page (dark icons on light pages). The work is done by StatusBarUtils.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Sizes the placeholder view to the status bar height; a null view (a layout without
     * cys_status_bar) is ignored.
     */
    public static void fitStatusBar(View statusBarView) {
        StatusBarUtils.initStatusBarView(statusBarView);
    }

    /** The same as fitStatusBar, under the name the login pages use. */
    public static void fitStatusBarView(View statusBarView) {
        fitStatusBar(statusBarView);
    }

    /** dark true gives dark status icons (for light pages), false light icons. */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        StatusBarUtils.setStatusBarDarkMode(activity, dark);
    }

    /** The same as setStatusBarDarkMode, under the name the login pages use. */
    public static void setStatusBarStyle(Activity activity, boolean dark) {
        setStatusBarDarkMode(activity, dark);
    }
}
