/*
 * Formats a Calendar as a zero-padded year-month-day key, which daily chart entries carry and
 * daily record callbacks compare against.
 */
package app.fasting.chart;

import java.util.Arrays;
import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class DayKeyFormatter implements Function1 {

    public static final DayKeyFormatter INSTANCE = new DayKeyFormatter();

    @Override
    public Object invoke(Object p1) {
        Calendar calendar = (Calendar) p1;
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added below; month index 2 with day 7 ends the key
        // in "-03-07".
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append('-');
        String monthText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(month + 1)}, 1));
        sb.append(monthText);
        sb.append('-');
        String dayText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(day)}, 1));
        sb.append(dayText);
        return sb.toString();
    }
}
