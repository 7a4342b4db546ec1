/*
 * Takes a touch gesture away from its children once the finger has moved further horizontally than
 * vertically since the press, and asks its ancestors not to intercept the rest of that gesture.
 */
package com.ralredex.dietplan.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class HorScrollRecyclerView extends RecyclerView {
    public float downX;
    public float downY;

    public HorScrollRecyclerView(Context context) {
        this(context, null, 0);
    }

    public HorScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Super still sees every event so RecyclerView keeps its own tracking; its answer is
        // returned for a press and for moves that are not mainly horizontal.
        boolean x = super.onInterceptTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.downX = e.getX();
                this.downY = e.getY();
                return x;
            }

            case MotionEvent.ACTION_MOVE: {
                float deltaX = Math.abs(e.getX() - this.downX);
                float deltaY = Math.abs(e.getY() - this.downY);
                // e.g. a move 12 px across and 5 px down is claimed, while equal deltas are not.
                if ((deltaX > 0 || deltaY > 0) && deltaX > deltaY) {
                    this.requestDisallowInterceptTouchEvent(true);
                    return true;
                } else {
                    break;
                }
            }

            // A release never starts interception here.
            case MotionEvent.ACTION_UP: {
                return false;
            }
        }

        return x;
    }

}
