package com.ralredex.dietplan.widget.calendar;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared configuration and selection state of one CalendarView, read and written by its
 * pagers, month / week views and week bar.
 *
 * selectMode: 0 single day (default), 2 a range of days.
 * monthViewShowMode: 0 every month page has 6 rows; any other value fits the rows to the month
 * (the pager height then follows the month while swiping).
 * defaultSelectDayMode: what a page change selects in single mode; 0 the 1st of the month, 1 the
 * same day number as before (clamped to the month), 2 like 1 but never jumps to today.
 * weekStart: 1 Sunday, 2 Monday, 7 Saturday.
 */
public class CalendarViewDelegate {

    public static final int SELECT_MODE_DEFAULT = 0;
    public static final int SELECT_MODE_RANGE = 2;

    public int selectMode = SELECT_MODE_DEFAULT;
    public int monthViewShowMode;
    public int defaultSelectDayMode;
    public int weekStart = 1;

    public int minYear = 1971;
    public int minYearMonth = 1;
    public int minYearDay = 1;
    public int maxYear = 2055;
    public int maxYearMonth = 12;
    public int maxYearDay = 31;

    /** Today. */
    public Calendar currentDate;
    /** The selected day in single mode. */
    public Calendar selectedCalendar;
    /** The day the pages are anchored on (the selection, the range start, or a paged-to day). */
    public Calendar indexCalendar;
    /** Range mode: the first and the last day of the range (end null while only a start is set). */
    public Calendar selectedStartRangeCalendar;
    public Calendar selectedEndRangeCalendar;
    /** The range start as the month pager's page listener reads it; kept equal to selectedStartRangeCalendar. */
    public Calendar rangeStartCalendar;

    /** Month page of today. */
    public int currentMonthViewItem;

    /** Height of a day cell and of the week bar, in px. */
    public int calendarItemHeight;
    public int weekBarHeight;

    /** Views the pagers and the bar are built from; each needs a (Context) constructor. */
    public Class<?> monthViewClass = DefaultMonthView.class;
    public Class<?> weekViewClass = DefaultWeekView.class;
    public Class<?> weekBarClass = WeekBar.class;

    /** Day marks by Calendar.toString() (yyyyMMdd). */
    public Map<String, Calendar> schemeDates = new HashMap<>();

    public CalendarView.OnYearChangeListener yearChangeListener;
    public CalendarView.OnMonthChangeListener monthChangeListener;
    public CalendarView.OnCalendarSelectListener calendarSelectListener;
    public CalendarView.OnWeekChangeListener weekChangeListener;
    public CalendarView.OnCalendarInterceptListener calendarInterceptListener;
    public CalendarView.OnCalendarRangeSelectListener calendarRangeSelectListener;
    public CalendarView.OnInnerDateSelectedListener innerListener;

    public CalendarViewDelegate(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        calendarItemHeight = (int) (56 * density + 0.5f);
        weekBarHeight = (int) (40 * density + 0.5f);
        currentDate = CalendarUtil.createToday();
        updateCurrentMonthViewItem();
        selectedCalendar = createCurrentDate();
        indexCalendar = selectedCalendar;
    }

    public boolean isRangeMode() {
        return selectMode == SELECT_MODE_RANGE;
    }

    /** Recomputes today's month page from the minimum month. */
    public void updateCurrentMonthViewItem() {
        currentMonthViewItem = (currentDate.getYear() - minYear) * 12 + currentDate.getMonth() - minYearMonth;
    }

    /** Number of month pages from the minimum to the maximum month. */
    public int getMonthCount() {
        return Math.max(0, (maxYear - minYear) * 12 + maxYearMonth - minYearMonth + 1);
    }

    /** A new bean for today (a copy, so callers may change it). */
    public Calendar createCurrentDate() {
        Calendar today = new Calendar(currentDate.getYear(), currentDate.getMonth(), currentDate.getDay());
        today.setWeek(currentDate.getWeek());
        today.setCurrentDay(true);
        today.setCurrentMonth(true);
        updateCalendarScheme(today);
        return today;
    }

    /** The minimum date as a new bean (a day past the month's end becomes its last day). */
    public Calendar getMinRangeCalendar() {
        return createDay(minYear, minYearMonth, Math.min(minYearDay, CalendarUtil.getMonthDaysCount(minYear, minYearMonth)));
    }

    /** The maximum date as a new bean (a day past the month's end becomes its last day). */
    public Calendar getMaxRangeCalendar() {
        return createDay(maxYear, maxYearMonth, Math.min(maxYearDay, CalendarUtil.getMonthDaysCount(maxYear, maxYearMonth)));
    }

    private Calendar createDay(int year, int month, int day) {
        Calendar calendar = new Calendar(year, month, day);
        CalendarUtil.initCalendarState(calendar, currentDate);
        calendar.setCurrentMonth(calendar.isSameMonth(currentDate));
        updateCalendarScheme(calendar);
        return calendar;
    }

    /** Gives the day the scheme stored for its date, or clears it. */
    public void updateCalendarScheme(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        Calendar mark = schemeDates.isEmpty() ? null : schemeDates.get(calendar.toString());
        if (mark != null) {
            calendar.mergeScheme(mark);
        } else {
            calendar.clearScheme();
        }
    }

    /** Gives the selected day the scheme stored for its date. */
    public void updateSelectCalendarScheme() {
        updateCalendarScheme(selectedCalendar);
    }

    /** Refreshes the selected day's derived state (week, today flag) and scheme after it was replaced. */
    public void updateSelectedCalendar() {
        if (selectedCalendar == null) {
            return;
        }
        CalendarUtil.initCalendarState(selectedCalendar, currentDate);
        updateSelectCalendarScheme();
    }

    /** Clears a range selection. */
    public void clearSelectRange() {
        selectedStartRangeCalendar = null;
        selectedEndRangeCalendar = null;
        rangeStartCalendar = null;
    }
}
