// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.LargeValueFormatter (chart
// library not served by any registry): short labels for large numbers (1500 -> "1.5k").
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Divides by 1000 per step and adds k, m, b or t; one decimal at most: 1250000 gives "1.3m". */
public class LargeValueFormatter implements IAxisValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat mFormat = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));

    public LargeValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return makePretty(value);
    }

    protected String makePretty(double number) {
        int step = 0;
        while (Math.abs(number) >= 1000d && step < SUFFIX.length - 1) {
            number /= 1000d;
            step++;
        }
        return mFormat.format(number) + SUFFIX[step];
    }
}
