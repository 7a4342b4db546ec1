// Stand-in for XPopup's com.lxj.xpopup.widget.SmartDragLayout (library not served by any registry).
// Written from the app's popup.motion.DrawerOpenTask and SmoothScrollTask, which use its shrunk
// field names: b the scroller they start, i the scroll duration in ms, j the scroll position at
// which the layout is fully open, h its LayoutStatus, d and g two flags that together make
// DrawerOpenTask scroll only a third of the way.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import com.lxj.xpopup.enums.LayoutStatus;

/**
 * Layout that keeps its first child just below its bottom edge and reveals it by scrolling up to
 * j (the child's height). Scrolls started on b are run by computeScroll().
 */
public class SmartDragLayout extends FrameLayout {

    public OverScroller b;
    public boolean d;
    public boolean g;
    public LayoutStatus h = LayoutStatus.Close;
    public int i = 400;
    public int j;

    public SmartDragLayout(Context context) {
        this(context, null);
    }

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new OverScroller(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        int width = right - left;
        int childLeft = (width - child.getMeasuredWidth()) / 2;
        int childTop = bottom - top;
        child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        j = child.getMeasuredHeight();
    }

    @Override
    public void computeScroll() {
        if (b.computeScrollOffset()) {
            scrollTo(b.getCurrX(), b.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (h == LayoutStatus.Opening) {
            h = LayoutStatus.Open;
        } else if (h == LayoutStatus.Closing) {
            h = LayoutStatus.Close;
        }
    }
}
