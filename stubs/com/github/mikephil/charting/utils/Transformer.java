// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Transformer (chart library not
// served by any registry): maps chart values to pixels and back for one y axis.
package com.github.mikephil.charting.utils;

/**
 * x values map linearly from the x axis range onto the content width times the viewport scale,
 * shifted by the viewport translation; y values map from the y axis range onto the content height,
 * bottom up.
 */
public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private float mXMin = 0f;
    private float mXRange = 1f;
    private float mYMin = 0f;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges; a zero or invalid range counts as 1. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX > 0f && !Float.isInfinite(deltaX) && !Float.isNaN(deltaX) ? deltaX : 1f;
        mYMin = yChartMin;
        mYRange = deltaY > 0f && !Float.isInfinite(deltaY) && !Float.isNaN(deltaY) ? deltaY : 1f;
    }

    public float getPixelForX(float x) {
        ViewPortHandler v = mViewPortHandler;
        return v.contentLeft() + (x - mXMin) / mXRange * v.contentWidth() * v.getScaleX() + v.getTransX();
    }

    public float getPixelForY(float y) {
        ViewPortHandler v = mViewPortHandler;
        return v.contentBottom() - (y - mYMin) / mYRange * v.contentHeight();
    }

    public float getXValueForPixel(float px) {
        ViewPortHandler v = mViewPortHandler;
        float width = v.contentWidth() * v.getScaleX();
        if (width <= 0f) {
            return mXMin;
        }
        return mXMin + (px - v.contentLeft() - v.getTransX()) / width * mXRange;
    }

    public float getYValueForPixel(float py) {
        ViewPortHandler v = mViewPortHandler;
        if (v.contentHeight() <= 0f) {
            return mYMin;
        }
        return mYMin + (v.contentBottom() - py) / v.contentHeight() * mYRange;
    }

    /** Converts x,y value pairs in place to pixels. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = getPixelForX(pts[i]);
            pts[i + 1] = getPixelForY(pts[i + 1]);
        }
    }

    /** Converts x,y pixel pairs in place to values. */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = getXValueForPixel(pixels[i]);
            pixels[i + 1] = getYValueForPixel(pixels[i + 1]);
        }
    }
}
