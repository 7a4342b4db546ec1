/*
 * Formats left y-axis labels as whole millilitres, truncating fractions; only zero carries the
 * unit, so 0 reads "0ml" and 1500.7 reads "1500".
 */
package app.month.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class WaterValueFormatter implements IAxisValueFormatter {
    public WaterValueFormatter(WaterChartProvider chartProvider) {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value == 0) {
            return ((int) value) + "ml";
        }
        return ((int) value) + "";
    }
}
