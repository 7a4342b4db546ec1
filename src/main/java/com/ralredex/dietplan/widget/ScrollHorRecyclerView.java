/*
 * RecyclerView that takes over gestures moving more sideways than up or down, measured from the
 * press point stored on ACTION_DOWN.
 */
package com.ralredex.dietplan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description: recycleVIew 拦截部分滑动事件
 *
 */
public final class ScrollHorRecyclerView extends RecyclerView {
    public float downX;
    public float downY;

    public ScrollHorRecyclerView(Context context) {
        this(context, null, 0);
    }

    public ScrollHorRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollHorRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The base result is kept for gestures this method does not claim.
        boolean result = super.onInterceptTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记住按下时候的点.
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算偏移量.
                float dX = Math.abs(e.getX() - downX);
                float dY = Math.abs(e.getY() - downY);
                // 判断是否是滑动
                if (dX > 0 || dY > 0) {
                    // 判断横向纵向优先 拦截事件
                    if (dX > dY) {
                        requestDisallowInterceptTouchEvent(true);
                        result = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release it never intercepts.
                return false;
        }
        return result;
    }
}
