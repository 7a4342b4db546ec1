// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.OnChartGestureListener (chart
// library not served by any registry): callbacks for touch gestures on a chart.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * The stand-in's touch handling calls onChartGestureStart (finger down), onChartTranslate (each
 * drag step), onChartSingleTapped and onChartGestureEnd (finger up). It has no zoom, fling, long
 * press or double tap, so the other callbacks are never called by it.
 */
public interface OnChartGestureListener {

    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartDoubleTapped(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    void onChartTranslate(MotionEvent me, float dX, float dY);
}
