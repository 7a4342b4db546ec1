package com.melvetro.login.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Screen size and margin helpers of the login page, which tightens its margins on short screens.
 */
public class ViewUtils {

    /**
     * Height of the screen in dp (pixels / density), e.g. 2340 px at density 3.0 gives 780.
     * 0 when there is no context or no display metrics. BeeLoginAssistant keeps it as sHdpi and
     * the login page treats values below 720 as a short screen.
     */
    public static float getDpi(Context context) {
        if (context == null || context.getResources() == null) {
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics == null || metrics.density <= 0) {
            return 0;
        }
        return metrics.heightPixels / metrics.density;
    }

    /**
     * Sets the top margin (px) of a view laid out in a FrameLayout; other views are left alone.
     */
    public static void reTopMarginFrameLayout(View view, int topMargin) {
        if (view != null && view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            setMargins(view, topMargin, -1);
        }
    }

    /**
     * Sets the top margin (px) of a view laid out in a LinearLayout; other views are left alone.
     */
    public static void reTopMarginLinearLayout(View view, int topMargin) {
        if (view != null && view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            setMargins(view, topMargin, -1);
        }
    }

    /**
     * Sets the bottom margin (px) of a view laid out in a RelativeLayout; other views are left
     * alone.
     */
    public static void reBotMarginRelativeLayout(View view, int bottomMargin) {
        if (view != null && view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            setMargins(view, -1, bottomMargin);
        }
    }

    /** A negative value keeps that margin as it is. */
    private static void setMargins(View view, int top, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (top >= 0) {
            params.topMargin = top;
        }
        if (bottom >= 0) {
            params.bottomMargin = bottom;
        }
        view.setLayoutParams(params);
    }
}
