// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CombinedData (chart library not
// served by any registry): the line and bar data a CombinedChart shows together.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Its data sets are the bar sets followed by the line sets; bounds and highlights (by data set
 * index) refer to that combined list.
 */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData mLineData;
    private BarData mBarData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        if (mBarData != null) {
            sets.addAll(mBarData.getDataSets());
        }
        if (mLineData != null) {
            sets.addAll(mLineData.getDataSets());
        }
        return sets;
    }

    /** The stand-in keeps data sets in the bar and line data; add them there. */
    @Override
    public void addDataSet(IDataSet<? extends Entry> set) {
        throw new UnsupportedOperationException("add data sets to the LineData or BarData of a CombinedData");
    }

    @Override
    public void notifyDataChanged() {
        if (mLineData != null) {
            mLineData.notifyDataChanged();
        }
        if (mBarData != null) {
            mBarData.notifyDataChanged();
        }
        calcMinMax();
    }
}
