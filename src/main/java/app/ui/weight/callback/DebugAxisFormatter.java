/*
 * Formats chart axis values as plain float text, logging each value cut to an int as it is drawn.
 */
package app.ui.weight.callback;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

import kotlin.jvm.internal.Intrinsics;

public class DebugAxisFormatter implements IAxisValueFormatter {
    public DebugAxisFormatter(BodyWeightFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int ZERO_INDEX = BodyWeightFragment.ZERO_INDEX;
        Log.d("value", Intrinsics.stringPlus("initCart: ", ((int)value)));
        // No rounding or units: 62.5 is shown as "62.5" while the log line reads 62.
        return String.valueOf(value);
    }
}
