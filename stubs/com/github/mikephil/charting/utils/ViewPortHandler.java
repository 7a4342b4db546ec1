// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ViewPortHandler (chart library
// not served by any registry): the chart's content rectangle and its horizontal zoom and scroll.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * Holds the content area (the chart minus its offsets) and the viewport state: a horizontal scale
 * (1 = the whole x range fits the content width) and a horizontal translation in pixels (0 = the
 * left end of the range is at the left edge, negative values scroll to the right). The scale never
 * goes below 1 and the translation is kept inside the scaled content.
 */
public class ViewPortHandler {

    protected final Matrix mMatrixTouch = new Matrix();
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;

    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX = 0f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public boolean hasChartDimens() {
        return mChartWidth > 0f && mChartHeight > 0f;
    }

    /** Sets the content area from the four offsets and keeps the scroll inside it. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        float right = Math.max(offsetLeft, mChartWidth - offsetRight);
        float bottom = Math.max(offsetTop, mChartHeight - offsetBottom);
        mContentRect.set(offsetLeft, offsetTop, right, bottom);
        limitTransX();
    }

    /** True once the content area has a usable size. */
    public boolean hasContent() {
        return mContentRect.width() > 0f && mContentRect.height() > 0f;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public float getTransX() {
        return mTransX;
    }

    /** True when the x range is zoomed in, so there is something to scroll. */
    public boolean canScrollX() {
        return mScaleX > 1f;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /**
     * Takes the scale and translation of the given matrix as the new viewport (scale below 1 counts
     * as 1), keeps the translation inside the content, and redraws the chart when asked.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        newMatrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];
        mScaleX = Float.isNaN(scaleX) || scaleX < 1f ? 1f : scaleX;
        mScaleY = Float.isNaN(scaleY) || scaleY < 1f ? 1f : scaleY;
        mTransX = Float.isNaN(values[Matrix.MTRANS_X]) ? 0f : values[Matrix.MTRANS_X];
        limitTransX();
        if (invalidate && chart != null) {
            chart.invalidate();
        }
        return mMatrixTouch;
    }

    /** Scrolls by dx pixels (positive moves the content to the right), kept inside the content. */
    public void translateX(float dx) {
        setTransX(mTransX + dx);
    }

    public void setTransX(float transX) {
        mTransX = transX;
        limitTransX();
    }

    private void limitTransX() {
        float width = mContentRect.width();
        if (width > 0f) {
            float maxScroll = width * (mScaleX - 1f);
            if (mTransX < -maxScroll) {
                mTransX = -maxScroll;
            }
            if (mTransX > 0f) {
                mTransX = 0f;
            }
        }
        mMatrixTouch.reset();
        mMatrixTouch.postScale(mScaleX, mScaleY);
        mMatrixTouch.postTranslate(mTransX, 0f);
    }
}
