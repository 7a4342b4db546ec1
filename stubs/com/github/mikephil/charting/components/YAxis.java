// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (chart library not
// served by any registry): a vertical axis on the left or right side of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private boolean mInverted = false;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** The stand-in always draws values bottom up. */
    public boolean isInverted() {
        return mInverted;
    }

    /** True when this axis is on and shows labels, so the chart leaves room for them. */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled();
    }
}
