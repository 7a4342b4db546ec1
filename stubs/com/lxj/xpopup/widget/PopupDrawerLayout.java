// Stand-in for XPopup's com.lxj.xpopup.widget.PopupDrawerLayout (library not served by any registry).
// Written from the app's popup.motion.DrawerSlideTask, which uses its shrunk field names: b the
// ViewDragHelper it slides with, d the drawer view (the first child), e the side it opens from.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.lxj.xpopup.enums.PopupPosition;

/** Layout holding a drawer view d that b slides horizontally; computeScroll() runs the slide. */
public class PopupDrawerLayout extends FrameLayout {

    public ViewDragHelper b;
    public View d;
    public PopupPosition e = PopupPosition.Left;

    public PopupDrawerLayout(Context context) {
        this(context, null);
    }

    public PopupDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == d;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int width = getWidth();
                return Math.max(-child.getMeasuredWidth(), Math.min(width, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return child.getMeasuredWidth();
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (d == null) {
            d = child;
        }
    }

    @Override
    public void computeScroll() {
        if (b.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
