/*
 * Keys monthly chart entries as year-month, with the month zero-based and unpadded, so January
 * ends in "-0".
 */
package app.fasting.chart;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class MonthKeyFormatter implements Function1 {

    public static final MonthKeyFormatter INSTANCE = new MonthKeyFormatter();

    @Override
    public Object invoke(Object p1) {
        Calendar it = (Calendar) p1;
        return it.get(1) + "-" + it.get(2);
    }
}
