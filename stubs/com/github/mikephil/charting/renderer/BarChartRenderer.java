// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.BarChartRenderer (chart
// library not served by any registry): draws bar data sets.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Each bar is barWidth wide, centred on its x, from 0 to its y. A stacked bar is drawn segment by
 * segment from 0 (positive values upwards, negative downwards), segment i in colour i. A highlighted
 * bar gets a translucent black overlay.
 */
public class BarChartRenderer extends DataRenderer {

    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarLineChartBase<?> chart, ViewPortHandler viewPortHandler) {
        super(chart, viewPortHandler);
    }

    /** The chart's bar data: its BarData, or the bar part of a CombinedData. */
    protected BarData getBarData() {
        ChartData<?> data = mChart.getData();
        if (data instanceof BarData) {
            return (BarData) data;
        }
        if (data instanceof CombinedData) {
            return ((CombinedData) data).getBarData();
        }
        return null;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = getBarData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set != null && set.getEntryCount() > 0) {
                drawDataSet(c, set, i, data.getBarWidth());
            }
        }
    }

    /** Draws one set; index is its position in the bar data. */
    protected void drawDataSet(Canvas c, IBarDataSet set, int index, float barWidth) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < set.getEntryCount(); j++) {
            BarEntry e = set.getEntryForIndex(j);
            if (e == null) {
                continue;
            }
            float[] vals = e.getYVals();
            if (vals == null) {
                prepareBarRect(trans, e.getX(), 0f, e.getY(), barWidth);
                if (!isVisible()) {
                    continue;
                }
                mRenderPaint.setColor(set.getColor(j));
                drawBar(c, set, j, -1, mBarRect);
            } else {
                float positive = 0f;
                float negative = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float v = vals[k];
                    float from;
                    float to;
                    if (v >= 0f) {
                        from = positive;
                        to = positive + v;
                        positive = to;
                    } else {
                        from = negative;
                        to = negative + v;
                        negative = to;
                    }
                    prepareBarRect(trans, e.getX(), from, to, barWidth);
                    if (!isVisible()) {
                        continue;
                    }
                    mRenderPaint.setColor(set.getColor(k));
                    drawBar(c, set, j, k, mBarRect);
                }
            }
        }
    }

    /** Draws one bar (or one stack segment, stackIndex >= 0) into rect with mRenderPaint. */
    protected void drawBar(Canvas c, IBarDataSet set, int entryIndex, int stackIndex, RectF rect) {
        c.drawRect(rect, mRenderPaint);
    }

    /** Sets mBarRect to the pixels of a bar at x from value y1 to y2. */
    protected void prepareBarRect(Transformer trans, float x, float y1, float y2, float barWidth) {
        float half = barWidth / 2f;
        float left = trans.getPixelForX(x - half);
        float right = trans.getPixelForX(x + half);
        float top = trans.getPixelForY(Math.max(y1, y2));
        float bottom = trans.getPixelForY(Math.min(y1, y2));
        mBarRect.set(left, top, right, bottom);
    }

    private boolean isVisible() {
        return mBarRect.right >= mViewPortHandler.contentLeft() && mBarRect.left <= mViewPortHandler.contentRight();
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = getBarData();
        ChartData<?> data = mChart.getData();
        if (barData == null || data == null || indices == null) {
            return;
        }
        for (Highlight h : indices) {
            IDataSet<?> set = data.getDataSetByIndex(h.getDataSetIndex());
            if (!(set instanceof IBarDataSet) || !barData.getDataSets().contains(set) || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = data.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float low = 0f;
            float high = e.getY();
            if (e instanceof BarEntry && ((BarEntry) e).getYVals() != null) {
                low = 0f;
                high = 0f;
                for (float v : ((BarEntry) e).getYVals()) {
                    if (v < 0f) {
                        low += v;
                    } else {
                        high += v;
                    }
                }
            }
            prepareBarRect(trans, e.getX(), low, high, barData.getBarWidth());
            h.setDraw(mBarRect.centerX(), mBarRect.top);
            int alpha = set instanceof BarDataSet ? ((BarDataSet) set).getHighLightAlpha() : 120;
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.argb(alpha, 0, 0, 0));
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = getBarData();
        if (data == null) {
            return;
        }
        float lift = Utils.convertDpToPixel(4f);
        for (IBarDataSet set : data.getDataSets()) {
            if (set == null || !shouldDrawValues(set)) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x = trans.getPixelForX(e.getX());
                if (x < mViewPortHandler.contentLeft() || x > mViewPortHandler.contentRight()) {
                    continue;
                }
                drawValue(c, set, e.getY(), x, trans.getPixelForY(Math.max(0f, e.getY())) - lift);
            }
        }
    }
}
