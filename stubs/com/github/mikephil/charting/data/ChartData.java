// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (chart library not
// served by any registry): the data sets a chart shows and their combined bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Bounds cover every non-empty data set; per y axis they come from the sets on that axis (or from
 * the other axis when none is on it). With no entries at all every bound is 0.
 */
public class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;

    protected float mYMax;
    protected float mYMin;
    protected float mXMax;
    protected float mXMin;
    protected float mLeftAxisMax;
    protected float mLeftAxisMin;
    protected float mRightAxisMax;
    protected float mRightAxisMin;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>();
        if (dataSets != null) {
            for (T set : dataSets) {
                if (set != null) {
                    mDataSets.add(set);
                }
            }
        }
        notifyDataChanged();
    }

    public ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<T>() : sets;
        notifyDataChanged();
    }

    /** Call after entries changed: recomputes every bound. */
    public void notifyDataChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mLeftAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        boolean any = false;
        boolean left = false;
        boolean right = false;
        for (T set : getDataSets()) {
            if (set == null) {
                continue;
            }
            set.calcMinMax();
            if (set.getEntryCount() <= 0) {
                continue;
            }
            any = true;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                right = true;
                mRightAxisMin = Math.min(mRightAxisMin, set.getYMin());
                mRightAxisMax = Math.max(mRightAxisMax, set.getYMax());
            } else {
                left = true;
                mLeftAxisMin = Math.min(mLeftAxisMin, set.getYMin());
                mLeftAxisMax = Math.max(mLeftAxisMax, set.getYMax());
            }
        }
        if (!any) {
            mXMin = mXMax = mYMin = mYMax = 0f;
        }
        if (!left) {
            mLeftAxisMin = right ? mRightAxisMin : mYMin;
            mLeftAxisMax = right ? mRightAxisMax : mYMax;
        }
        if (!right) {
            mRightAxisMin = mLeftAxisMin;
            mRightAxisMax = mLeftAxisMax;
        }
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisMin : mLeftAxisMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisMax : mLeftAxisMax;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    /** The set at index, or null when there is none. */
    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        if (index < 0 || index >= sets.size()) {
            return null;
        }
        return sets.get(index);
    }

    public int getIndexOfDataSet(IDataSet<?> set) {
        return getDataSets().indexOf(set);
    }

    public void addDataSet(T set) {
        if (set == null) {
            return;
        }
        mDataSets.add(set);
        calcMinMax();
    }

    public void clearValues() {
        mDataSets.clear();
        notifyDataChanged();
    }

    /** Total number of entries in all sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            if (set != null) {
                count += set.getEntryCount();
            }
        }
        return count;
    }

    /** Sets whether every data set draws its values. */
    public void setDrawValues(boolean enabled) {
        for (T set : getDataSets()) {
            if (set != null) {
                set.setDrawValues(enabled);
            }
        }
    }

    /** The entry a highlight points at: in its data set, the entry closest to its x. */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight == null) {
            return null;
        }
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float distance = Math.abs(e.getX() - highlight.getX());
            if (distance < bestDistance
                    || (distance == bestDistance && best != null
                    && Math.abs(e.getY() - highlight.getY()) < Math.abs(best.getY() - highlight.getY()))) {
                best = e;
                bestDistance = distance;
            }
        }
        return best;
    }

}
