// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (chart library not
// served by any registry): a bar, plain or stacked from several values.
package com.github.mikephil.charting.data;

/**
 * A stacked entry keeps the array it was given (not a copy), so later changes to the array's values
 * show up in the bar; its y is the sum of the values.
 */
public class BarEntry extends Entry {

    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    @Override
    public float getY() {
        return mYVals != null ? sum(mYVals) : super.getY();
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }
}
