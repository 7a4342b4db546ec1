package com.funckit.sdk.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.kit.util.common.StatusBarHelper;

/**
 * Status bar helpers of the recipe module's pages, which draw their content behind the status
 * bar: a page's fake status bar view (recipe_status_bar) is sized to the real one, and the icon
 * colour follows the page.
 */
public final class StatusBarUtils {

    /**
     * Height of the system status bar in pixels (0 when the system does not tell it).
     */
    public static int statusBarHeight = StatusBarHelper.statusBarHeight(Resources.getSystem());

    private StatusBarUtils() {
    }

    /**
     * Makes the placeholder view as high as the status bar; a null view is ignored.
     */
    public static void initStatusBarView(View fakeStatusBar) {
        if (fakeStatusBar == null) {
            return;
        }
        ViewGroup.LayoutParams params = fakeStatusBar.getLayoutParams();
        if (params != null) {
            params.height = statusBarHeight;
            fakeStatusBar.setLayoutParams(params);
        } else {
            fakeStatusBar.setMinimumHeight(statusBarHeight);
        }
    }

    /**
     * dark true asks for dark status icons (for light pages), false for light icons.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        if (activity == null || activity.getWindow() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
