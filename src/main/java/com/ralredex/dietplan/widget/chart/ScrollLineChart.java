/*
 * Line chart that claims horizontal drags from a scrolling parent. On each gesture it records
 * where the finger went down. Once a move is more horizontal than vertical, it asks the parent to
 * stop intercepting, and it lets the parent intercept again when the finger lifts.
 */
package com.ralredex.dietplan.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>Describe：允许折线图滚动</p>
 */
public final class ScrollLineChart extends LineChart {

    /**
     * @描述:记录第一次按下的位置
     */
    public float downX;
    public float downY;

    public ScrollLineChart(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ScrollLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ScrollLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * 横向滑动距离大于纵向滑动距离时请求父控件不要拦截事件，抬起时恢复拦截
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The library's handling runs before the checks below, so the chart still pans and
        // highlights. Its result is returned unless a horizontal move overrides it.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        if (ev == null) {
            return dispatchTouchEvent;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                //判断是否左右滑动
                if ((dx > 0 || dy > 0) && dx > dy) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                dispatchTouchEvent = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }

        return dispatchTouchEvent;
    }
}
