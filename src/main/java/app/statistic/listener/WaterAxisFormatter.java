/*
 * Axis label formatter for the water chart. It hands every axis value to the view's
 * formatWaterValue, so the label format is set in the view and the axis argument is not consulted.
 */
package app.statistic.listener;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ralredex.dietplan.module.main.statistic.StatisticWaterDataView;

public class WaterAxisFormatter implements IAxisValueFormatter {
    public final StatisticWaterDataView view;

    public WaterAxisFormatter(StatisticWaterDataView view) {
        this.view = view;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return view.formatWaterValue(value);
    }
}
