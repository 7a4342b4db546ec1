// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.AxisRenderer (chart library
// not served by any registry): computes an axis's label values and draws the axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * computeAxis fills the axis's label values: with forced labels exactly labelCount values evenly
 * from min to max; otherwise round steps (1, 2 or 5 times a power of ten, never below the
 * granularity when one is set) giving about labelCount labels inside min..max.
 */
public abstract class AxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final Transformer mTrans;
    protected final AxisBase mAxis;

    protected final Paint mAxisLabelPaint;
    protected final Paint mGridPaint;
    protected final Paint mAxisLinePaint;
    protected final Paint mLimitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /** Computes the label values for the range min..max. */
    public void computeAxis(float min, float max, boolean inverted) {
        computeAxisValues(Math.min(min, max), Math.max(min, max));
    }

    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs((double) max - min);
        if (labelCount <= 0 || range <= 0d || Double.isInfinite(range) || Double.isNaN(range)) {
            mAxis.mEntries = new float[]{min};
            mAxis.mEntryCount = 1;
            mAxis.mDecimals = 0;
            return;
        }
        double interval;
        if (mAxis.isForceLabelsEnabled()) {
            interval = range / (labelCount - 1);
            float[] entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                entries[i] = (float) (min + i * interval);
            }
            mAxis.mEntries = entries;
            mAxis.mEntryCount = labelCount;
        } else {
            interval = niceStep(range / labelCount);
            if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) {
                interval = mAxis.getGranularity();
            }
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            int count = (int) Math.round((last - first) / interval) + 1;
            if (count < 0) {
                count = 0;
            }
            count = Math.min(count, 1000);
            float[] entries = new float[count];
            for (int i = 0; i < count; i++) {
                double value = first + i * interval;
                // avoid printing -0
                entries[i] = value == 0d ? 0f : (float) value;
            }
            mAxis.mEntries = entries;
            mAxis.mEntryCount = count;
        }
        mAxis.mDecimals = interval < 1d ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /** Rounds a raw step up to 1, 2, 5 or 10 times a power of ten. */
    private static double niceStep(double raw) {
        if (raw <= 0d || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return 1d;
        }
        double magnitude = Math.pow(10d, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double nice;
        if (normalized <= 1d) {
            nice = 1d;
        } else if (normalized <= 2d) {
            nice = 2d;
        } else if (normalized <= 5d) {
            nice = 5d;
        } else {
            nice = 10d;
        }
        return nice * magnitude;
    }

    protected void setupLabelPaint() {
        mAxisLabelPaint.setColor(mAxis.getTextColor());
        mAxisLabelPaint.setTextSize(mAxis.getTextSizePx());
    }

    protected void setupGridPaint() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(mAxis.getGridLineWidth()));
    }

    protected void setupAxisLinePaint() {
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(mAxis.getAxisLineWidth()));
    }

    public Paint getPaintAxisLabels() {
        setupLabelPaint();
        return mAxisLabelPaint;
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
