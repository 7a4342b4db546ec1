// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (chart library not
// served by any registry): the bars of one data set and their colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * A plain bar takes the colour at its entry index; a stacked bar takes colour i for its value i
 * (colours repeat when there are fewer colours than values).
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int mHighLightAlpha = 120;

    public BarDataSet(List<? extends BarEntry> values, String label) {
        super(values, label);
    }

    /** Negative stacked values count below zero, so the bar's range spans both sides. */
    @Override
    public void calcMinMax() {
        super.calcMinMax();
        if (mValues.isEmpty()) {
            return;
        }
        for (BarEntry e : mValues) {
            if (e == null || e.getYVals() == null) {
                continue;
            }
            float negative = 0f;
            float positive = 0f;
            for (float v : e.getYVals()) {
                if (v < 0f) {
                    negative += v;
                } else {
                    positive += v;
                }
            }
            mYMin = Math.min(mYMin, negative);
            mYMax = Math.max(mYMax, positive);
        }
    }

    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }
}
