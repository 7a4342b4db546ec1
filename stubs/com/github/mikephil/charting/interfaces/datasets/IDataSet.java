// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.IDataSet (chart
// library not served by any registry): what every data set offers the chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    /** Recomputes the x and y bounds from the current entries. */
    void calcMinMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    YAxis.AxisDependency getAxisDependency();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    /** Value text size in dp; 0 hides the values. */
    float getValueTextSize();
}
