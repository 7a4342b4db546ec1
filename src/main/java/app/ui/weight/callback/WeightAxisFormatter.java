/*
 * Formats weight axis labels as whole numbers.
 */
package app.ui.weight.callback;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

import app.util.CommonUtils;

public class WeightAxisFormatter implements IAxisValueFormatter {

    public WeightAxisFormatter(BodyWeightFragment fragment) {

    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int ZERO_INDEX = BodyWeightFragment.ZERO_INDEX;
        // Values above 5000 get an empty label. Other values are doubled when isJinUnit is true
        // and then cut to an int, so 62.7 gives "62", or "125" when doubled.
        return value > 5000.0F ? "": String.valueOf((int)(CommonUtils.isJinUnit() ? (value * 2f): value));
    }
}
