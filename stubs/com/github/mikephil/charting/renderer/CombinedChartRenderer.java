// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.CombinedChartRenderer (chart
// library not served by any registry): draws the bar data, then the line data, of a CombinedChart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {

    protected final List<DataRenderer> mRenderers = new ArrayList<>();

    public CombinedChartRenderer(BarLineChartBase<?> chart, ViewPortHandler viewPortHandler) {
        super(chart, viewPortHandler);
        mRenderers.add(new BarChartRenderer(chart, viewPortHandler));
        mRenderers.add(new LineChartRenderer(chart, viewPortHandler));
    }

    public List<DataRenderer> getSubRenderers() {
        return mRenderers;
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawData(c);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawHighlighted(c, indices);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawValues(c);
        }
    }
}
