/*
 * Wheel picker that stops its parent from intercepting touches for the length of a gesture, so an
 * enclosing scroll container does not take over the drag.
 */
package com.ralredex.dietplan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

/**
 * Description: 拦截滑动冲突
 *
 */
public final class ScrollWheelView extends WheelView {
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Integer action = ev == null ? null : ev.getAction();
        boolean blockEvent = false;
        // Action 0 is ACTION_DOWN, so interception is blocked from the first touch.
        if (action != null && action == 0) {
            blockEvent = true;
        }
        if (blockEvent) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            boolean allowEvent = false;
            // 3 is ACTION_CANCEL and 1 is ACTION_UP; either one ends the gesture and lets the
            // parent intercept again. A null event changes nothing.
            if (action != null && action == 3) {
                allowEvent = true;
            } else if (action != null && action == 1) {
                allowEvent = true;
            }

            if (allowEvent) {
                this.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public ScrollWheelView(Context context) {
        // Passing 2 sets the bit that discards attrs, which is null here anyway.
        this(context, (AttributeSet) null, 2);

    }

    // defStyle 的第 2 位置位时忽略 attrs
    public ScrollWheelView(Context context, AttributeSet attrs, int defStyle) {
        this(context, (defStyle & 2) != 0 ? null : attrs);

    }

    public ScrollWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
