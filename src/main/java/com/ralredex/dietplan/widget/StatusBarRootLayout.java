/*
 * LinearLayout that adds the status bar height to its top padding once, at construction, on top of
 * the padding from XML.
 */
package com.ralredex.dietplan.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.util.CommonUtils;

public class StatusBarRootLayout extends LinearLayout {

    public Context context;

    public StatusBarRootLayout(Context context) {
        this(context, null);
    }

    public StatusBarRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before getStatusBarHeight runs, because that method reads this field.
        this.context = context;
        //此时Paddings 是android:paddingLeft android:paddingTop android:paddingRight android:paddingBottom
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        setPadding(paddingLeft, paddingTop + getStatusBarHeight(), paddingRight, paddingBottom);
    }


    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        if (null != this.context) {
            try {
                Resources resources = context.getResources();
                // Looks up the platform dimension by name; a result of 0 means it was not found.
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    return resources.getDimensionPixelSize(resourceId);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // Used when the lookup fails or throws: 20 dp in pixels. With a null context the
            // height is 0.
            statusBarHeight = CommonUtils.dpToPx(20f);
        }
        return statusBarHeight;
    }

}
