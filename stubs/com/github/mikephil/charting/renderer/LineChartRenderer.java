// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.LineChartRenderer (chart
// library not served by any registry): draws line data sets.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Each set is a path through its entries in list order (straight, stepped, or smoothed for the
 * bezier modes), optionally filled down to the bottom of the content with the set's fill drawable
 * (or its fill colour), then the circles on the points.
 */
public class LineChartRenderer extends DataRenderer {

    private final Path mLinePath = new Path();
    private final Path mFillPath = new Path();

    public LineChartRenderer(BarLineChartBase<?> chart, ViewPortHandler viewPortHandler) {
        super(chart, viewPortHandler);
    }

    /** The chart's line data: its LineData, or the line part of a CombinedData. */
    protected LineData getLineData() {
        ChartData<?> data = mChart.getData();
        if (data instanceof LineData) {
            return (LineData) data;
        }
        if (data instanceof CombinedData) {
            return ((CombinedData) data).getLineData();
        }
        return null;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set instanceof LineDataSet && set.getEntryCount() > 0) {
                drawDataSet(c, (LineDataSet) set);
            }
        }
    }

    private float[] toPixels(LineDataSet set, Transformer trans) {
        int count = set.getEntryCount();
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY();
        }
        trans.pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, LineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float[] pts = toPixels(set, trans);
        int count = pts.length / 2;

        buildLinePath(set.getMode(), pts);

        if (set.isDrawFilledEnabled() && count > 1) {
            mFillPath.set(mLinePath);
            float bottom = mViewPortHandler.contentBottom();
            mFillPath.lineTo(pts[(count - 1) * 2], bottom);
            mFillPath.lineTo(pts[0], bottom);
            mFillPath.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(mFillPath);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                int color = set.getFillColor();
                mRenderPaint.setColor(Color.argb(set.getFillAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
                c.drawPath(mFillPath, mRenderPaint);
            }
        }

        if (count > 1) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            c.drawPath(mLinePath, mRenderPaint);
        }

        if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0f) {
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            float holeRadius = Utils.convertDpToPixel(set.getCircleHoleRadius());
            boolean drawHole = set.isDrawCircleHoleEnabled() && holeRadius > 0f && holeRadius < radius;
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                float x = pts[i * 2];
                float y = pts[i * 2 + 1];
                if (x < mViewPortHandler.contentLeft() - radius || x > mViewPortHandler.contentRight() + radius) {
                    continue;
                }
                mRenderPaint.setColor(set.getCircleColor());
                c.drawCircle(x, y, radius, mRenderPaint);
                if (drawHole) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(x, y, holeRadius, mRenderPaint);
                }
            }
        }
    }

    private void buildLinePath(LineDataSet.Mode mode, float[] pts) {
        mLinePath.reset();
        int count = pts.length / 2;
        if (count == 0) {
            return;
        }
        mLinePath.moveTo(pts[0], pts[1]);
        for (int i = 1; i < count; i++) {
            float prevX = pts[(i - 1) * 2];
            float prevY = pts[(i - 1) * 2 + 1];
            float x = pts[i * 2];
            float y = pts[i * 2 + 1];
            switch (mode) {
                case STEPPED:
                    mLinePath.lineTo(x, prevY);
                    mLinePath.lineTo(x, y);
                    break;
                case HORIZONTAL_BEZIER: {
                    // control points halfway across, level with each end: flat at every point
                    float midX = prevX + (x - prevX) / 2f;
                    mLinePath.cubicTo(midX, prevY, midX, y, x, y);
                    break;
                }
                case CUBIC_BEZIER: {
                    // tangents from the neighbouring points, a fifth of their distance
                    float beforeX = i >= 2 ? pts[(i - 2) * 2] : prevX;
                    float beforeY = i >= 2 ? pts[(i - 2) * 2 + 1] : prevY;
                    float nextX = i + 1 < count ? pts[(i + 1) * 2] : x;
                    float nextY = i + 1 < count ? pts[(i + 1) * 2 + 1] : y;
                    mLinePath.cubicTo(prevX + (x - beforeX) * 0.2f, prevY + (y - beforeY) * 0.2f,
                            x - (nextX - prevX) * 0.2f, y - (nextY - prevY) * 0.2f, x, y);
                    break;
                }
                case LINEAR:
                default:
                    mLinePath.lineTo(x, y);
                    break;
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = getLineData();
        ChartData<?> data = mChart.getData();
        if (lineData == null || data == null || indices == null) {
            return;
        }
        for (Highlight h : indices) {
            IDataSet<?> set = data.getDataSetByIndex(h.getDataSetIndex());
            if (!(set instanceof LineDataSet) || !lineData.getDataSets().contains(set) || !set.isHighlightEnabled()) {
                continue;
            }
            LineDataSet lineSet = (LineDataSet) set;
            Entry e = data.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            Transformer trans = mChart.getTransformer(lineSet.getAxisDependency());
            float x = trans.getPixelForX(e.getX());
            float y = trans.getPixelForY(e.getY());
            h.setDraw(x, y);
            if (lineSet.getHighlightLineWidth() <= 0f || Color.alpha(lineSet.getHighLightColor()) == 0) {
                continue;
            }
            mHighlightPaint.setColor(lineSet.getHighLightColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(lineSet.getHighlightLineWidth()));
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!(set instanceof LineDataSet) || !shouldDrawValues(set)) {
                continue;
            }
            LineDataSet lineSet = (LineDataSet) set;
            float[] pts = toPixels(lineSet, mChart.getTransformer(lineSet.getAxisDependency()));
            float lift = Utils.convertDpToPixel(lineSet.isDrawCirclesEnabled() ? lineSet.getCircleRadius() : 0f)
                    + Utils.convertDpToPixel(4f);
            for (int i = 0; i < pts.length / 2; i++) {
                float x = pts[i * 2];
                if (x < mViewPortHandler.contentLeft() || x > mViewPortHandler.contentRight()) {
                    continue;
                }
                drawValue(c, lineSet, lineSet.getEntryForIndex(i).getY(), x, pts[i * 2 + 1] - lift);
            }
        }
    }
}
