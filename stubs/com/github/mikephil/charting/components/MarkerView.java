// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.MarkerView (chart library
// not served by any registry): a marker built from a layout, drawn by the chart at the highlighted
// entry.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * Inflates the layout into itself. Subclasses fill in their views in refreshContent and then call
 * super.refreshContent, which measures and lays the view out at its wrap-content size. When a chart
 * is set with setChartView, the marker is kept inside the chart's bounds.
 */
public class MarkerView extends RelativeLayout implements IMarker {

    private final MPPointF mOffset = new MPPointF();
    private final MPPointF mDrawOffset = new MPPointF();
    private WeakReference<Chart> mWeakChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setOffset(MPPointF offset) {
        mOffset.x = offset == null ? 0f : offset.x;
        mOffset.y = offset == null ? 0f : offset.y;
    }

    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    public void setChartView(Chart chart) {
        mWeakChart = chart == null ? null : new WeakReference<Chart>(chart);
    }

    public Chart getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }

    /** The offset for drawing at (posX, posY), moved so the marker stays inside the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        mDrawOffset.x = offset == null ? 0f : offset.x;
        mDrawOffset.y = offset == null ? 0f : offset.y;
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        if (posX + mDrawOffset.x < 0f) {
            mDrawOffset.x = -posX;
        } else if (chart != null && posX + width + mDrawOffset.x > chart.getWidth()) {
            mDrawOffset.x = chart.getWidth() - posX - width;
        }
        if (posY + mDrawOffset.y < 0f) {
            mDrawOffset.y = -posY;
        } else if (chart != null && posY + height + mDrawOffset.y > chart.getHeight()) {
            mDrawOffset.y = chart.getHeight() - posY - height;
        }
        return mDrawOffset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
