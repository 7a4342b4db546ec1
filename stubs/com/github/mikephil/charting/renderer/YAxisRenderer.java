// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.YAxisRenderer (chart library
// not served by any registry): labels, grid, axis line and limit (target) lines of a y axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Labels sit outside the content, right-aligned left of it (left axis) or left of the right edge. */
public class YAxisRenderer extends AxisRenderer {

    protected final YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    /** Width the labels need beside the content: the widest label plus the x offset on each side. */
    public float getRequiredWidth() {
        if (!mYAxis.needsOffset()) {
            return 0f;
        }
        setupLabelPaint();
        return mYAxis.getLongestLabelWidth(mAxisLabelPaint) + mYAxis.getXOffset() * 2f;
    }

    private boolean isLeft() {
        return mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint();
        float x;
        if (isLeft()) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            x = mViewPortHandler.contentLeft() - mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            x = mViewPortHandler.contentRight() + mYAxis.getXOffset();
        }
        float centerShift = Utils.getAscent(mAxisLabelPaint) / 2f;
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float py = mTrans.getPixelForY(mYAxis.mEntries[i]);
            if (py < mViewPortHandler.contentTop() - 1f || py > mViewPortHandler.contentBottom() + 1f) {
                continue;
            }
            String label = mYAxis.getFormattedLabel(i);
            if (label == null || label.isEmpty()) {
                continue;
            }
            c.drawText(label, x, py + centerShift, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        setupGridPaint();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float py = mTrans.getPixelForY(mYAxis.mEntries[i]);
            if (py < mViewPortHandler.contentTop() - 1f || py > mViewPortHandler.contentBottom() + 1f) {
                continue;
            }
            c.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        setupAxisLinePaint();
        float x = isLeft() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        if (mYAxis.getLimitLines().isEmpty()) {
            return;
        }
        Path path = new Path();
        for (LimitLine line : mYAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float py = mTrans.getPixelForY(line.getLimit());
            if (py < mViewPortHandler.contentTop() - 1f || py > mViewPortHandler.contentBottom() + 1f) {
                continue;
            }
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(Utils.convertDpToPixel(line.getLineWidth()));
            mLimitLinePaint.setPathEffect(line.getDashPathEffect());
            path.reset();
            path.moveTo(mViewPortHandler.contentLeft(), py);
            path.lineTo(mViewPortHandler.contentRight(), py);
            c.drawPath(path, mLimitLinePaint);
            String label = line.getLabel();
            if (label != null && !label.isEmpty()) {
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setStyle(Paint.Style.FILL);
                mLimitLinePaint.setColor(line.getTextColor());
                mLimitLinePaint.setTextSize(line.getTextSizePx());
                LimitLine.LimitLabelPosition position = line.getLabelPosition();
                boolean left = position == LimitLine.LimitLabelPosition.LEFT_TOP
                        || position == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                boolean top = position == LimitLine.LimitLabelPosition.LEFT_TOP
                        || position == LimitLine.LimitLabelPosition.RIGHT_TOP;
                mLimitLinePaint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float x = left ? mViewPortHandler.contentLeft() + line.getXOffset()
                        : mViewPortHandler.contentRight() - line.getXOffset();
                float y = top ? py - line.getYOffset() : py + line.getYOffset() + Utils.getAscent(mLimitLinePaint);
                c.drawText(label, x, y, mLimitLinePaint);
            }
        }
    }
}
