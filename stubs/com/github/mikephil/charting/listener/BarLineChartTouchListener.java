// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.BarLineChartTouchListener
// (chart library not served by any registry): drag-to-scroll and tap-to-highlight for bar and line
// charts.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * A finger that moves more than the touch slop drags the chart sideways (when drag is enabled and
 * the chart is zoomed in, the parent is asked not to take the gesture); one that does not is a tap,
 * which highlights the nearest entry (or clears the highlight when it taps it again). There is no
 * zoom and no fling.
 */
public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {

    private float mStartX;
    private float mStartY;
    private float mLastX;
    private boolean mDragging;
    private final float mTouchSlop;

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        super(chart);
        mTouchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopDeceleration();
                mLastGesture = ChartGesture.NONE;
                startAction(event);
                mStartX = event.getX();
                mStartY = event.getY();
                mLastX = mStartX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mChart.isDragEnabled()
                        && Math.hypot(event.getX() - mStartX, event.getY() - mStartY) > mTouchSlop) {
                    mDragging = true;
                    mLastGesture = ChartGesture.DRAG;
                    if (mChart.getViewPortHandler().canScrollX()) {
                        ViewParent parent = mChart.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                if (mDragging) {
                    float dx = event.getX() - mLastX;
                    mLastX = event.getX();
                    mChart.getViewPortHandler().translateX(dx);
                    mChart.invalidate();
                    OnChartGestureListener l = mChart.getOnChartGestureListener();
                    if (l != null) {
                        l.onChartTranslate(event, dx, 0f);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    mLastGesture = ChartGesture.SINGLE_TAP;
                    OnChartGestureListener l = mChart.getOnChartGestureListener();
                    if (l != null) {
                        l.onChartSingleTapped(event);
                    }
                    if (mChart.isHighlightPerTapEnabled()) {
                        performHighlight(mChart.getHighlightByTouchPoint(event.getX(), event.getY()));
                    }
                }
                endAction(event);
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                endAction(event);
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Stops scrolling that continues after the finger lifts. The stand-in has no fling, so the
     * chart only moves while dragged: this just ends a drag in progress.
     */
    public void stopDeceleration() {
        mDragging = false;
    }
}
