/*
 * Watches gestures on one bar or line chart. It passes the lowest visible x to a callback on every
 * gesture end and translate. It fires onChartLoad once, when a drag brings that x down to 1 or
 * less. Two flags carry state between calls: each gesture start clears dragging, and a finished
 * drag sets it. Once loaded is true it blocks any further load, since nothing here resets it.
 */
package com.ralredex.dietplan.component.chat;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public final class DefOnChartGestureListener implements OnChartGestureListener {
    public final BarLineChartBase<?> chart;
    public final OnCallback callback;
    /**
     * Optional and set after construction; while it is null, drag-start and load events are
     * dropped.
     */
    public OnChartLoadListener loadListener;
    public boolean dragging;
    public boolean loaded;

    public DefOnChartGestureListener(BarLineChartBase<?> chart, OnCallback callback) {
        this.chart = chart;
        this.callback = callback;
    }

    public interface OnCallback {
        /**
         * Receives Float.MAX_VALUE instead of the real x when gesture end is called with both
         * arguments null.
         */
        void onCallback(DefOnChartGestureListener gestureListener, float lowestVisibleX);
    }

    @Override
    public void onChartGestureStart(MotionEvent event, ChartTouchListener.ChartGesture gesture) {
        if (loadListener != null) loadListener.onDragStart();
        dragging = false;
    }

    @Override
    public void onChartGestureEnd(MotionEvent event, ChartTouchListener.ChartGesture gesture) {
        float lowestX = chart.getLowestVisibleX();
        if (callback != null) {
            callback.onCallback(this, event != null || gesture != null ? lowestX : Float.MAX_VALUE);
        }
        // Past this point only a DRAG gesture continues, and only before the load has fired; every
        // other gesture just reports x.
        if (loaded || gesture != ChartTouchListener.ChartGesture.DRAG) {
            return;
        }
        dragging = true;
        // For example, an x of 0.8 loads now. An x of 3.5 leaves dragging true, so a later
        // translate reaching 1 or less can load.
        if (lowestX <= 1) {
            loaded = true;
            dragging = false;
            if (loadListener != null) {
                loadListener.onChartLoad();
            }
        }
    }

    /**
     * Taps, long presses, flings and scaling are ignored; only start, end and translate affect the
     * flags.
     */
    @Override
    public void onChartLongPressed(MotionEvent event) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent event) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent event) {
    }

    @Override
    public void onChartFling(MotionEvent event, MotionEvent lastEvent, float x, float y) {
    }

    @Override
    public void onChartScale(MotionEvent event, float x, float y) {
    }

    @Override
    public void onChartTranslate(MotionEvent event, float x, float y) {
        float lowestX = chart.getLowestVisibleX();
        if (callback != null) callback.onCallback(this, lowestX);
        // Translates during a gesture see dragging cleared by the gesture start, so only a
        // translate after a finished drag can load.
        if (loaded || !dragging || lowestX > 1) {
            return;
        }
        loaded = true;
        dragging = false;
        if (loadListener != null) {
            loadListener.onChartLoad();
        }
    }
}
