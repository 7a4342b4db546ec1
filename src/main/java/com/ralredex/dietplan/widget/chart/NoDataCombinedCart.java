/*
 * Combined chart that still draws something when it holds no data: a left axis with labels and
 * grid lines over a fixed range of 45 to 63, instead of an empty view. With data it behaves like
 * the library chart. calcMinMax and onDraw both apply the same fixed range, so axis scaling
 * matches between layout and drawing.
 */
package com.ralredex.dietplan.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.util.Logger2;

import com.github.mikephil.charting.charts.CombinedChart;

public final class NoDataCombinedCart extends CombinedChart {

    public NoDataCombinedCart(Context context) {
        super(context);
    }

    public NoDataCombinedCart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDataCombinedCart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void calcMinMax() {
        if (isEmpty()) {
            mAxisLeft.calculate(45f, 63f);
        } else {
            super.calcMinMax();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (isEmpty()) {
                // no data: only the left axis labels and grid are drawn with a default range
                setupDefaultFormatter(45f, 63f);

                if (isEmpty()) {
                    mAxisLeft.calculate(45f, 63f);
                } else {
                    super.calcMinMax();
                }

                // The axis entries must be recomputed from the fixed range before calculateOffsets
                // runs, because the offsets depend on the labels computed here.
                mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
                mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);

                calculateOffsets();

                // draw axis labels
                mAxisRendererLeft.renderAxisLabels(canvas);
                // draw chart grid(按照上下轴的数据分之间的分割线)
                mAxisRendererLeft.renderGridLines(canvas);


            } else {
                super.onDraw(canvas);
            }
        } catch (Exception e) {
            // Any drawing exception is logged and the rest of the frame is skipped, so the view
            // does not crash.
            Logger2.logError("NoDataCombinedCart", "Exception: " + e.getMessage());
        }


    }
}
