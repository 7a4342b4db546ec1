/*
 * Keys weekly chart entries as the Calendar year, a dash and the unpadded WEEK_OF_YEAR.
 */
package app.fasting.chart;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class WeekKeyFormatter implements Function1 {

    public static final WeekKeyFormatter INSTANCE = new WeekKeyFormatter();

    @Override
    public Object invoke(Object p1) {
        Calendar it = (Calendar) p1;
        return it.get(1) + "-" + it.get(3);
    }
}
