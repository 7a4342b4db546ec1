package app.kit.util.common;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Status bar tint for windows with a translucent status bar: a view as high as the status bar is
 * laid over the top of the decor view, so a colour can be put behind the status icons. It is
 * hidden until the caller shows it. statusBarAvailable is false (and statusBarView null) when the
 * window has no translucent status bar.
 */
public class StatusBarHelper {

    public final boolean statusBarAvailable;
    public final View statusBarView;

    public StatusBarHelper(Activity activity) {
        Window window = activity != null ? activity.getWindow() : null;
        boolean translucent = window != null
                && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        if (!translucent) {
            statusBarAvailable = false;
            statusBarView = null;
            return;
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        view.setVisibility(View.GONE);
        decorView.addView(view);
        statusBarAvailable = true;
        statusBarView = view;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not tell it.
     */
    public static int statusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
