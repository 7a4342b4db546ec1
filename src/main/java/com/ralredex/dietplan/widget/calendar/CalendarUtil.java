package com.ralredex.dietplan.widget.calendar;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Date arithmetic for the calendar widget. Day counting uses a UTC Gregorian calendar so that
 * daylight-saving changes never shift a day. weekStart is 1 (Sunday), 2 (Monday) or 7 (Saturday).
 */
public final class CalendarUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private CalendarUtil() {
    }

    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /** Number of days in the month (1..12). */
    public static int getMonthDaysCount(int year, int month) {
        switch (month) {
            case 2:
                return isLeapYear(year) ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /** Days since 1970-01-01 of the given date. */
    public static long toEpochDay(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance(UTC);
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis() / DAY_MILLIS;
    }

    public static long toEpochDay(Calendar calendar) {
        return toEpochDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /** A new day bean for the epoch day, with its week set (flags left false). */
    public static Calendar fromEpochDay(long epochDay) {
        java.util.Calendar c = java.util.Calendar.getInstance(UTC);
        c.clear();
        c.setTimeInMillis(epochDay * DAY_MILLIS);
        Calendar calendar = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return calendar;
    }

    /** 0 = Sunday .. 6 = Saturday. */
    public static int getWeekFormCalendar(Calendar calendar) {
        return getDayOfWeek(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    public static int getDayOfWeek(int year, int month, int day) {
        // 1970-01-01 was a Thursday (4).
        long w = (toEpochDay(year, month, day) + 4) % 7;
        return (int) (w < 0 ? w + 7 : w);
    }

    /** Column of a day of the week (0..6) for the given week start. */
    public static int getColumn(int week, int weekStart) {
        int first = weekStart == 2 ? 1 : weekStart == 7 ? 6 : 0;
        return (week - first + 7) % 7;
    }

    /** Days of the previous month shown before day 1 on a month page. */
    public static int getMonthViewStartDiff(int year, int month, int weekStart) {
        return getColumn(getDayOfWeek(year, month, 1), weekStart);
    }

    /** Rows a month page needs: 6 in show mode 0, else only the rows the month's days fill. */
    public static int getMonthViewLineCount(int year, int month, int weekStart, int showMode) {
        if (showMode == 0) {
            return 6;
        }
        int cells = getMonthViewStartDiff(year, month, weekStart) + getMonthDaysCount(year, month);
        return (cells + 6) / 7;
    }

    /** 0-based row of the day on its own month's page. */
    public static int getWeekOfMonth(Calendar calendar, int weekStart) {
        return (getMonthViewStartDiff(calendar.getYear(), calendar.getMonth(), weekStart) + calendar.getDay() - 1) / 7;
    }

    /** Sets the day's week and today flag. */
    public static void initCalendarState(Calendar calendar, Calendar today) {
        calendar.setWeek(getWeekFormCalendar(calendar));
        calendar.setCurrentDay(calendar.equals(today));
    }

    /** A new bean for today (year, month, day, week, current day and month flags set). */
    public static Calendar createToday() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setWeek(getWeekFormCalendar(today));
        today.setCurrentDay(true);
        today.setCurrentMonth(true);
        return today;
    }

    /**
     * The days of a month page: the tail of the previous month, the month itself (currentMonth
     * true) and the head of the next month, lineCount rows of 7.
     */
    public static List<Calendar> initCalendarForMonthView(int year, int month, Calendar today, int weekStart, int showMode) {
        int diff = getMonthViewStartDiff(year, month, weekStart);
        int lines = getMonthViewLineCount(year, month, weekStart, showMode);
        long first = toEpochDay(year, month, 1) - diff;
        List<Calendar> items = new ArrayList<>(lines * 7);
        for (int i = 0; i < lines * 7; i++) {
            Calendar c = fromEpochDay(first + i);
            c.setCurrentMonth(c.getYear() == year && c.getMonth() == month);
            c.setCurrentDay(c.equals(today));
            items.add(c);
        }
        return items;
    }

    /** The 7 days of the week that starts on the given day. */
    public static List<Calendar> initCalendarForWeekView(Calendar firstDay, Calendar today) {
        long first = toEpochDay(firstDay);
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar c = fromEpochDay(first + i);
            c.setCurrentMonth(true);
            c.setCurrentDay(c.equals(today));
            items.add(c);
        }
        return items;
    }

    /** First day of the week (by weekStart) that holds the given date. */
    public static long getWeekStartEpochDay(int year, int month, int day, int weekStart) {
        return toEpochDay(year, month, day) - getColumn(getDayOfWeek(year, month, day), weekStart);
    }

    /**
     * 1-based number of the week holding the calendar, counted from the week holding the minimum
     * date: a day in the minimum date's week gives 1.
     */
    public static int getWeekFromMinDate(Calendar calendar, int minYear, int minYearMonth, int minYearDay, int weekStart) {
        long minStart = getWeekStartEpochDay(minYear, minYearMonth, minYearDay, weekStart);
        long start = getWeekStartEpochDay(calendar.getYear(), calendar.getMonth(), calendar.getDay(), weekStart);
        return (int) ((start - minStart) / 7) + 1;
    }

    /** Number of week pages between the minimum and the maximum date, both weeks included. */
    public static int getWeekCountBetween(int minYear, int minYearMonth, int minYearDay,
                                          int maxYear, int maxYearMonth, int maxYearDay, int weekStart) {
        long minStart = getWeekStartEpochDay(minYear, minYearMonth, minYearDay, weekStart);
        long maxStart = getWeekStartEpochDay(maxYear, maxYearMonth, maxYearDay, weekStart);
        return (int) ((maxStart - minStart) / 7) + 1;
    }

    /** First day of week page `position` (0-based) counted from the minimum date's week. */
    public static Calendar getFirstCalendarOfWeekPage(int position, int minYear, int minYearMonth, int minYearDay, int weekStart) {
        long minStart = getWeekStartEpochDay(minYear, minYearMonth, minYearDay, weekStart);
        return fromEpochDay(minStart + position * 7L);
    }

    /** True when the day lies within the delegate's minimum and maximum date, both included. */
    public static boolean isCalendarInRange(Calendar calendar, CalendarViewDelegate delegate) {
        return isCalendarInRange(calendar, delegate.minYear, delegate.minYearMonth, delegate.minYearDay,
                delegate.maxYear, delegate.maxYearMonth, delegate.maxYearDay);
    }

    public static boolean isCalendarInRange(Calendar calendar, int minYear, int minYearMonth, int minYearDay,
                                            int maxYear, int maxYearMonth, int maxYearDay) {
        if (calendar == null) {
            return false;
        }
        long d = toEpochDay(calendar);
        // A day past the month's end (31 in a 30-day month) stands for the month's last day.
        long min = toEpochDay(minYear, minYearMonth, Math.min(minYearDay, getMonthDaysCount(minYear, minYearMonth)));
        long max = toEpochDay(maxYear, maxYearMonth, Math.min(maxYearDay, getMonthDaysCount(maxYear, maxYearMonth)));
        return d >= min && d <= max;
    }

    /** The day before (offset -1) or after (+1) the given one, as a new bean. */
    public static Calendar addDays(Calendar calendar, int offset) {
        return fromEpochDay(toEpochDay(calendar) + offset);
    }

    /** Month page index of a year/month, counted from the minimum month. */
    public static int getMonthPosition(int year, int month, CalendarViewDelegate delegate) {
        return (year - delegate.minYear) * 12 + month - delegate.minYearMonth;
    }

    /**
     * A view of the class a layout or the code named, built with its Context constructor; null
     * when none is named, it is not a base subclass, or it can't be built.
     */
    static <T> T newView(Class<?> cls, Class<T> base, Context context) {
        if (cls != null && base.isAssignableFrom(cls)) {
            try {
                return base.cast(cls.getConstructor(Context.class).newInstance(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
