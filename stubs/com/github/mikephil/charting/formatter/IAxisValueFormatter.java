// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IAxisValueFormatter (chart
// library not served by any registry): turns an axis value into its label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    /** Label text for value on axis; null or "" draws no label. */
    String getFormattedValue(float value, AxisBase axis);
}
