package app.kit.util.common;

import android.view.WindowManager;

/**
 * Window flag the base activities set so that their content is drawn behind a transparent status
 * bar.
 */
public final class WindowFlags {
    public static final int FLAG = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;

    private WindowFlags() {
    }
}
