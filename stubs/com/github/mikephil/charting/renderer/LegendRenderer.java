// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.LegendRenderer (chart library
// not served by any registry): lays out and draws the legend.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * One item per data set with a non-empty label: a square in the set's first colour and the label.
 * Items run in a row (wrapping to new rows when word wrap is on) or one per row when the
 * orientation is vertical; rows are aligned as the legend says, at the chart's top, centre or
 * bottom (inside the content area when drawInside is set).
 */
public class LegendRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final Legend mLegend;
    protected final Paint mLabelPaint;
    protected final Paint mFormPaint;

    private final List<String> mLabels = new ArrayList<>();
    private final List<Integer> mColors = new ArrayList<>();
    /** Item index where each row starts, and each row's width. */
    private final List<Integer> mRowStarts = new ArrayList<>();
    private final List<Float> mRowWidths = new ArrayList<>();

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        mViewPortHandler = viewPortHandler;
        mLegend = legend;
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        mFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFormPaint.setStyle(Paint.Style.FILL);
    }

    /** Collects the items from the data and lays them out in rows within maxWidth pixels. */
    public void computeLegend(ChartData<?> data, float maxWidth) {
        mLabels.clear();
        mColors.clear();
        if (data != null) {
            for (IDataSet<?> set : data.getDataSets()) {
                if (set != null && set.getLabel() != null && !set.getLabel().isEmpty()) {
                    mLabels.add(set.getLabel());
                    mColors.add(set.getColor());
                }
            }
        }
        mLabelPaint.setTextSize(mLegend.getTextSizePx());
        mRowStarts.clear();
        mRowWidths.clear();
        float space = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float rowWidth = 0f;
        for (int i = 0; i < mLabels.size(); i++) {
            float itemWidth = itemWidth(i);
            boolean newRow = mRowStarts.isEmpty()
                    || mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || (mLegend.isWordWrapEnabled() && rowWidth + space + itemWidth > maxWidth);
            if (newRow) {
                if (!mRowStarts.isEmpty()) {
                    mRowWidths.add(rowWidth);
                }
                mRowStarts.add(i);
                rowWidth = itemWidth;
            } else {
                rowWidth += space + itemWidth;
            }
        }
        if (!mRowStarts.isEmpty()) {
            mRowWidths.add(rowWidth);
        }
    }

    private float itemWidth(int i) {
        return Utils.convertDpToPixel(mLegend.getFormSize()) + Utils.convertDpToPixel(mLegend.getFormToTextSpace())
                + Utils.calcTextWidth(mLabelPaint, mLabels.get(i));
    }

    private float rowHeight() {
        return Math.max(Utils.getLineHeight(mLabelPaint), Utils.convertDpToPixel(mLegend.getFormSize()));
    }

    /** Height of the laid-out legend including its y offset; 0 when it has no items. */
    public float getRequiredHeight() {
        int rows = mRowStarts.size();
        if (rows == 0) {
            return 0f;
        }
        return rows * rowHeight() + (rows - 1) * Utils.convertDpToPixel(mLegend.getYEntrySpace()) + mLegend.getYOffset();
    }

    public void renderLegend(Canvas c) {
        if (!mLegend.isEnabled() || mRowStarts.isEmpty()) {
            return;
        }
        mLabelPaint.setTextSize(mLegend.getTextSizePx());
        mLabelPaint.setColor(mLegend.getTextColor());
        boolean inside = mLegend.isDrawInsideEnabled();
        float left = inside ? mViewPortHandler.contentLeft() : 0f;
        float right = inside ? mViewPortHandler.contentRight() : mViewPortHandler.getChartWidth();
        float top = inside ? mViewPortHandler.contentTop() : 0f;
        float bottom = inside ? mViewPortHandler.contentBottom() : mViewPortHandler.getChartHeight();
        float height = getRequiredHeight() - mLegend.getYOffset();
        float rowHeight = rowHeight();
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = top + mLegend.getYOffset();
                break;
            case CENTER:
                y = (top + bottom) / 2f - height / 2f;
                break;
            case BOTTOM:
            default:
                y = bottom - mLegend.getYOffset() - height;
                break;
        }
        float formSize = Utils.convertDpToPixel(mLegend.getFormSize());
        float formToText = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        float space = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        for (int row = 0; row < mRowStarts.size(); row++) {
            int start = mRowStarts.get(row);
            int end = row + 1 < mRowStarts.size() ? mRowStarts.get(row + 1) : mLabels.size();
            float width = mRowWidths.get(row);
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (left + right) / 2f - width / 2f;
                    break;
                case RIGHT:
                    x = right - mLegend.getXOffset() - width;
                    break;
                case LEFT:
                default:
                    x = left + mLegend.getXOffset();
                    break;
            }
            float centerY = y + rowHeight / 2f;
            for (int i = start; i < end; i++) {
                mFormPaint.setColor(mColors.get(i));
                c.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mFormPaint);
                float textX = x + formSize + formToText;
                c.drawText(mLabels.get(i), textX, centerY + Utils.getAscent(mLabelPaint) / 2f, mLabelPaint);
                x = textX + Utils.calcTextWidth(mLabelPaint, mLabels.get(i)) + space;
            }
            y += rowHeight + Utils.convertDpToPixel(mLegend.getYEntrySpace());
        }
    }
}
