// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.XAxisRenderer (chart library
// not served by any registry): labels, grid, axis line and limit lines of the x axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * When the chart is zoomed in, labels are computed for the visible part of the range only, so the
 * label count applies to what is on screen. Each label's text comes from the axis's formatter.
 */
public class XAxisRenderer extends AxisRenderer {

    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        if (mViewPortHandler.contentWidth() > 10f && mViewPortHandler.canScrollX()) {
            float visibleMin = mTrans.getXValueForPixel(mViewPortHandler.contentLeft());
            float visibleMax = mTrans.getXValueForPixel(mViewPortHandler.contentRight());
            float low = Math.max(Math.min(min, max), Math.min(visibleMin, visibleMax));
            float high = Math.min(Math.max(min, max), Math.max(visibleMin, visibleMax));
            min = low;
            max = high;
        }
        super.computeAxis(min, max, inverted);
    }

    /** Height the labels need below (or above) the content. */
    public float getRequiredHeight() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return 0f;
        }
        setupLabelPaint();
        return Utils.getLineHeight(mAxisLabelPaint) + mXAxis.getYOffset();
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint();
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float baseline;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            baseline = mViewPortHandler.contentBottom() + mXAxis.getYOffset() + Utils.getAscent(mAxisLabelPaint);
        } else {
            baseline = mViewPortHandler.contentTop() - mXAxis.getYOffset()
                    - (Utils.getLineHeight(mAxisLabelPaint) - Utils.getAscent(mAxisLabelPaint));
        }
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float px = mTrans.getPixelForX(mXAxis.mEntries[i]);
            if (px < mViewPortHandler.contentLeft() - 1f || px > mViewPortHandler.contentRight() + 1f) {
                continue;
            }
            String label = mXAxis.getFormattedLabel(i);
            if (label == null || label.isEmpty()) {
                continue;
            }
            c.drawText(label, px, baseline, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        setupGridPaint();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float px = mTrans.getPixelForX(mXAxis.mEntries[i]);
            if (px < mViewPortHandler.contentLeft() || px > mViewPortHandler.contentRight()) {
                continue;
            }
            c.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        setupAxisLinePaint();
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        if (mXAxis.getLimitLines().isEmpty()) {
            return;
        }
        Path path = new Path();
        for (LimitLine line : mXAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float px = mTrans.getPixelForX(line.getLimit());
            if (px < mViewPortHandler.contentLeft() || px > mViewPortHandler.contentRight()) {
                continue;
            }
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(Utils.convertDpToPixel(line.getLineWidth()));
            mLimitLinePaint.setPathEffect(line.getDashPathEffect());
            path.reset();
            path.moveTo(px, mViewPortHandler.contentTop());
            path.lineTo(px, mViewPortHandler.contentBottom());
            c.drawPath(path, mLimitLinePaint);
            String label = line.getLabel();
            if (label != null && !label.isEmpty()) {
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setStyle(Paint.Style.FILL);
                mLimitLinePaint.setColor(line.getTextColor());
                mLimitLinePaint.setTextSize(line.getTextSizePx());
                boolean left = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                        || line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                        || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                mLimitLinePaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? px - line.getXOffset() : px + line.getXOffset();
                float y = top ? mViewPortHandler.contentTop() + line.getYOffset() + Utils.getAscent(mLimitLinePaint)
                        : mViewPortHandler.contentBottom() - line.getYOffset();
                c.drawText(label, x, y, mLimitLinePaint);
            }
        }
    }
}
