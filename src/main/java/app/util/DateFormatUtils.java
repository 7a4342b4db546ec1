/*
 * Turns epoch milliseconds and Calendar values into display strings with Android's DateFormat
 * patterns, and counts calendar days between two dates. The two pattern methods catch any failure
 * and return an empty string, so callers always get non-null text.
 */
package app.util;

import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateFormatUtils {

    @NonNull
    public static final String formatTime(long time, @NonNull String format) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
        // Any Throwable is caught and logged, and the caller gets "" instead.
        try {
            Date date = new Date();
            date.setTime(time);
            return DateFormat.format(format, date.getTime()).toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }

    @NonNull
    public static final String formatCalendar(@NonNull Calendar calendar, @NonNull String format) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendar, "calendar");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
        try {

            Date date = new Date();
            // Only the Calendar's instant is used; DateFormat.format with a long formats in the
            // device's default time zone, not the Calendar's own.
            date.setTime(calendar.getTimeInMillis());
            return DateFormat.format(format, date.getTime()).toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }

    @NonNull
    public static final String formatHourMinute(@NonNull Calendar calendar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendar, "calendar");
        // HOUR_OF_DAY and MINUTE, each padded to two digits, so 9:05 becomes "09:05".
        String h = new DecimalFormat("00").format(calendar.get(Calendar.HOUR_OF_DAY));
        String m = new DecimalFormat("00").format(calendar.get(Calendar.MINUTE));
        return h + ":" + m;
    }

    //两个日期相差的天数，target 早于 source 时为负数
    public static final long daysBetween(@NonNull Calendar source, @NonNull Calendar target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        // Within one year only the DAY_OF_YEAR numbers are compared, and time of day is ignored.
        if (source.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
            return (long) (target.get(Calendar.DAY_OF_YEAR) - source.get(Calendar.DAY_OF_YEAR));
        } else {
            // For different years the later date becomes target and symbol keeps the sign; the
            // count is days left in the earlier year plus target's DAY_OF_YEAR plus each full year
            // between. Example: 31 Dec 2020 to 1 Jan 2022 gives 0 + 1, then one loop pass adds
            // 2021's 365 for 366.
            int symbol = 1;
            if (source.get(Calendar.YEAR) > target.get(Calendar.YEAR)) {
                symbol = -1;
                Calendar earlier = target;
                target = source;
                source = earlier;
            }
            int i = source.getActualMaximum(Calendar.DAY_OF_YEAR) - source.get(Calendar.DAY_OF_YEAR);

            int timeDistance;
            for (timeDistance = target.get(Calendar.DAY_OF_YEAR) + i; source.get(Calendar.YEAR) + 1 < target.get(Calendar.YEAR); timeDistance += source.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                // Each pass moves source to 1 January of the next year as a new Calendar, leaving
                // the caller's objects unchanged, and the update step adds that year's length; the
                // loop stops at the year just before target.
                Calendar calendar = Calendar.getInstance();
                int year = source.get(Calendar.YEAR);
                calendar.set(year + 1, 0, 1);
                source = calendar;
            }
            return (long) (timeDistance * symbol);
        }
    }

}
