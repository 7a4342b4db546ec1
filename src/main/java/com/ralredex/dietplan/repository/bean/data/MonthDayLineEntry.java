package com.ralredex.dietplan.repository.bean.data;

/**
 * Line entry whose x and y values and year, month and day are always zero,
 * so all instances are equal.
 */
public final class MonthDayLineEntry extends com.github.mikephil.charting.data.Entry {

    @Override
    public String toString() {
        return "MonthDayLineEntry(xValue=0.0, yValue=0.0, year=0, month=0, day=0)";
    }

    /**
     * The hash is a constant made from two zero floats folded with 31, so every instance shares
     * it.
     */
    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(0.0f);
        result = result * 31 + Float.floatToIntBits(0.0f);
        result = result * 31;
        result = result * 31;
        result = result * 31;
        return result;
    }

    /**
     * Any two instances are equal, which is consistent with the constant hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MonthDayLineEntry)) {
                return false;
            }
        }
        return true;
    }
}
