// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.DataRenderer (chart library
// not served by any registry): base of the renderers that draw a chart's entries.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The chart calls drawData, then drawHighlighted with the current highlights, then drawValues, on
 * each draw; subclasses that override these hooks change what the chart shows.
 */
public abstract class DataRenderer {

    protected final BarLineChartBase<?> mChart;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint;
    protected final Paint mHighlightPaint;
    protected final Paint mValuePaint;

    public DataRenderer(BarLineChartBase<?> chart, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mViewPortHandler = viewPortHandler;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public abstract void drawData(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    public abstract void drawValues(Canvas c);

    /** Whether the set shows its values: enabled and with a text size above 0. */
    protected boolean shouldDrawValues(IDataSet<?> set) {
        return set.isDrawValuesEnabled() && set.getValueTextSize() > 0f;
    }

    /** Draws one value label centred at (x, y) in the set's colour. */
    protected void drawValue(Canvas c, IDataSet<?> set, float value, float x, float y) {
        mValuePaint.setColor(set.getColor());
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        c.drawText(Utils.formatNumber(value, mChart.getDefaultValueDecimals()), x, y, mValuePaint);
    }
}
