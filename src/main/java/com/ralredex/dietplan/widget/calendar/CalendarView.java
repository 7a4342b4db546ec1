package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A month calendar: the week bar on top and, below it, the month pager (shown), the week pager and
 * the year pager (both hidden). Works with no attributes and is configured from code; a layout may
 * also set these attributes (declared by the app as attrs, read by name):
 * month_view / week_view / week_bar_view (class names of a BaseMonthView / BaseWeekView / WeekBar
 * subclass with a (Context) constructor), calendar_height and week_bar_height (dimensions),
 * week_start (1 Sunday, 2 Monday, 7 Saturday), select_mode (0 single day, 2 range) and
 * month_view_show_mode (0 six rows on every page, 1 rows fitted to the month).
 */
public class CalendarView extends FrameLayout {

    /** The year of the index day changed while paging months. */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** The month pager shows another month (month 1..12). */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Single mode: a day was selected (isClick true for a tap), or a tap hit a day outside the allowed dates. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** The week pager shows another week (its 7 days). */
    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    /** Range mode: a range start (isEnd false) or end (isEnd true) was tapped, or a tap hit a day outside the allowed dates. */
    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    /** Decides which days are taken away from selection; those get onCalendarInterceptClick instead. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** Keeps the month and week pagers and the week bar in step when one of them selects a day. */
    public interface OnInnerDateSelectedListener {
        void onMonthDateSelected(Calendar calendar, boolean isClick);

        void onWeekDateSelected(Calendar calendar, boolean isClick);
    }

    public CalendarViewDelegate delegate;
    public MonthViewPager monthPager;
    public WeekViewPager weekPager;
    public YearViewPager yearPager;
    public WeekBar weekBar;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new CalendarViewDelegate(context);
        readAttributes(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int weekBarHeight = delegate.weekBarHeight;
        int itemHeight = delegate.calendarItemHeight;

        weekBar = createWeekBar();
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, weekBarHeight));

        monthPager = new MonthViewPager(context);
        LayoutParams monthParams = new LayoutParams(LayoutParams.MATCH_PARENT, 6 * itemHeight);
        monthParams.topMargin = weekBarHeight;
        addView(monthPager, monthParams);

        weekPager = new WeekViewPager(context);
        LayoutParams weekParams = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        weekParams.topMargin = weekBarHeight;
        weekPager.setVisibility(View.GONE);
        addView(weekPager, weekParams);

        yearPager = new YearViewPager(context);
        LayoutParams yearParams = new LayoutParams(LayoutParams.MATCH_PARENT, 6 * itemHeight);
        yearParams.topMargin = weekBarHeight;
        yearPager.setVisibility(View.GONE);
        addView(yearPager, yearParams);

        weekPager.setup(delegate);
        yearPager.setup(delegate);
        yearPager.onMonthSelectedListener = new YearViewPager.OnMonthSelectedListener() {
            @Override
            public void onMonthSelected(int year, int month) {
                // Back from the year pages to the month picked.
                yearPager.setVisibility(View.GONE);
                monthPager.setVisibility(View.VISIBLE);
                weekBar.setVisibility(View.VISIBLE);
                monthPager.setCurrentItem(CalendarUtil.getMonthPosition(year, month, delegate), false);
            }
        };
        monthPager.weekPager = weekPager;
        monthPager.weekBar = weekBar;
        monthPager.setup(delegate);

        delegate.innerListener = new OnInnerDateSelectedListener() {
            @Override
            public void onMonthDateSelected(Calendar calendar, boolean isClick) {
                weekPager.updateSelected(calendar, false);
                if (delegate.isRangeMode()) {
                    weekPager.invalidateWeekViews();
                } else {
                    weekBar.onDateSelected(calendar, delegate.weekStart, isClick);
                }
            }

            @Override
            public void onWeekDateSelected(Calendar calendar, boolean isClick) {
                monthPager.updateSelected(calendar, false);
                if (!delegate.isRangeMode()) {
                    weekBar.onDateSelected(calendar, delegate.weekStart, isClick);
                }
            }
        };

        weekBar.onWeekStartChange(delegate.weekStart);
        if (!delegate.isRangeMode() && delegate.selectedCalendar != null) {
            weekBar.onDateSelected(delegate.selectedCalendar, delegate.weekStart, false);
        }
    }

    private WeekBar createWeekBar() {
        WeekBar bar = CalendarUtil.newView(delegate.weekBarClass, WeekBar.class, getContext());
        if (bar == null) {
            bar = new WeekBar(getContext());
        }
        bar.setup(delegate);
        return bar;
    }

    /** Called by a CalendarLayout holding this view. */
    public void setParentLayout(CalendarLayout parentLayout) {
        monthPager.parentLayout = parentLayout;
        weekPager.parentLayout = parentLayout;
        if (parentLayout != null && delegate.indexCalendar != null) {
            parentLayout.updateSelectWeek(CalendarUtil.getWeekOfMonth(delegate.indexCalendar, delegate.weekStart));
        }
    }

    public MonthViewPager getMonthViewPager() {
        return monthPager;
    }

    public WeekViewPager getWeekViewPager() {
        return weekPager;
    }

    /** True when the day lies within the minimum and maximum date. */
    public boolean isInRange(Calendar calendar) {
        return calendar != null && CalendarUtil.isCalendarInRange(calendar, delegate);
    }

    public int getCurYear() {
        return delegate.currentDate.getYear();
    }

    public int getCurMonth() {
        return delegate.currentDate.getMonth();
    }

    public int getCurDay() {
        return delegate.currentDate.getDay();
    }

    /** The selected day (single mode). */
    public Calendar getSelectedCalendar() {
        return delegate.selectedCalendar;
    }

    /** Sets the height of a day cell in px and resizes the pagers. */
    public void setCalendarItemHeight(int height) {
        if (height <= 0 || height == delegate.calendarItemHeight) {
            return;
        }
        delegate.calendarItemHeight = height;
        monthPager.updateItemHeight();
        weekPager.updateItemHeight();
        LayoutParams yearParams = (LayoutParams) yearPager.getLayoutParams();
        yearParams.height = 6 * height;
        yearPager.setLayoutParams(yearParams);
    }

    /** Sets the class of the month pages (a BaseMonthView with a (Context) constructor) and rebuilds them. */
    public void setMonthView(Class<?> cls) {
        if (cls == null || !BaseMonthView.class.isAssignableFrom(cls) || cls == delegate.monthViewClass) {
            return;
        }
        delegate.monthViewClass = cls;
        monthPager.rebuildMonthViews();
    }

    /** Sets the class of the week pages (a BaseWeekView with a (Context) constructor) and rebuilds them. */
    public void setWeekView(Class<?> cls) {
        if (cls == null || !BaseWeekView.class.isAssignableFrom(cls) || cls == delegate.weekViewClass) {
            return;
        }
        delegate.weekViewClass = cls;
        weekPager.rebuildWeekViews();
    }

    /** Sets the class of the week bar (a WeekBar with a (Context) constructor) and replaces the bar. */
    public void setWeekBar(Class<?> cls) {
        if (cls == null || !WeekBar.class.isAssignableFrom(cls) || cls == delegate.weekBarClass) {
            return;
        }
        delegate.weekBarClass = cls;
        int index = indexOfChild(weekBar);
        android.view.ViewGroup.LayoutParams params = weekBar.getLayoutParams();
        removeView(weekBar);
        weekBar = createWeekBar();
        addView(weekBar, Math.max(index, 0), params);
        monthPager.weekBar = weekBar;
        weekBar.onWeekStartChange(delegate.weekStart);
        if (!delegate.isRangeMode() && delegate.selectedCalendar != null) {
            weekBar.onDateSelected(delegate.selectedCalendar, delegate.weekStart, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        delegate.monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        delegate.yearChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        delegate.weekChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        delegate.calendarSelectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        delegate.calendarRangeSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        delegate.calendarInterceptListener = listener;
    }

    /** Selects the day (the index day in range mode) and shows its month, reporting it with isClick false. */
    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false, true);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        scrollToCalendar(year, month, day, smoothScroll, true);
    }

    /**
     * Does nothing for an invalid day or one outside the allowed dates. A day the intercept
     * listener takes goes to its onCalendarInterceptClick (isClick false) instead.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        if (month < 1 || month > 12 || day < 1 || day > CalendarUtil.getMonthDaysCount(year, month)) {
            return;
        }
        Calendar calendar = new Calendar(year, month, day);
        if (!isInRange(calendar)) {
            return;
        }
        CalendarUtil.initCalendarState(calendar, delegate.currentDate);
        OnCalendarInterceptListener intercept = delegate.calendarInterceptListener;
        if (intercept != null && intercept.onCalendarIntercept(calendar)) {
            intercept.onCalendarInterceptClick(calendar, false);
            return;
        }
        if (weekPager.getVisibility() == View.VISIBLE) {
            weekPager.scrollToCalendar(year, month, day, smoothScroll, invokeListener);
        } else {
            monthPager.scrollToCalendar(year, month, day, smoothScroll, invokeListener);
        }
    }

    /** Shows today (selecting it in single mode). */
    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay(), smoothScroll, true);
    }

    /** Shows the next month (the next week or year while that pager is shown). */
    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        if (yearPager.getVisibility() == View.VISIBLE) {
            yearPager.setCurrentItem(yearPager.getCurrentItem() + 1, smoothScroll);
        } else if (weekPager.getVisibility() == View.VISIBLE) {
            weekPager.setCurrentItem(weekPager.getCurrentItem() + 1, smoothScroll);
        } else {
            monthPager.setCurrentItem(monthPager.getCurrentItem() + 1, smoothScroll);
        }
    }

    /** Shows the previous month (the previous week or year while that pager is shown). */
    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        if (yearPager.getVisibility() == View.VISIBLE) {
            yearPager.setCurrentItem(yearPager.getCurrentItem() - 1, smoothScroll);
        } else if (weekPager.getVisibility() == View.VISIBLE) {
            weekPager.setCurrentItem(weekPager.getCurrentItem() - 1, smoothScroll);
        } else {
            monthPager.setCurrentItem(monthPager.getCurrentItem() - 1, smoothScroll);
        }
    }

    /**
     * Sets the allowed dates (month 1..12; a day past a month's end counts as its last day). Does
     * nothing when the minimum is after the maximum. A selection outside moves to the minimum.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        Calendar min = new Calendar(minYear, minYearMonth, minYearDay);
        Calendar max = new Calendar(maxYear, maxYearMonth, maxYearDay);
        if (minYearMonth < 1 || minYearMonth > 12 || maxYearMonth < 1 || maxYearMonth > 12 || min.compareTo(max) > 0) {
            return;
        }
        delegate.minYear = minYear;
        delegate.minYearMonth = minYearMonth;
        delegate.minYearDay = minYearDay;
        delegate.maxYear = maxYear;
        delegate.maxYearMonth = maxYearMonth;
        delegate.maxYearDay = maxYearDay;
        delegate.updateCurrentMonthViewItem();
        weekPager.notifyDataSetChanged();
        yearPager.notifyDataSetChanged();
        monthPager.notifyDataSetChanged();
        if (!isInRange(delegate.selectedCalendar)) {
            delegate.selectedCalendar = delegate.getMinRangeCalendar();
            delegate.updateSelectedCalendar();
            delegate.indexCalendar = delegate.selectedCalendar;
        }
        Calendar index = isInRange(delegate.indexCalendar) ? delegate.indexCalendar : delegate.selectedCalendar;
        monthPager.updateSelected(index, false);
        weekPager.updateSelected(index, false);
        monthPager.updateMonthViewHeight();
    }

    /** Replaces the scheme marks (keys: Calendar.toString(), yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        delegate.schemeDates = schemeDates == null ? new HashMap<String, Calendar>() : new HashMap<>(schemeDates);
        onSchemesChanged();
    }

    /** Adds or replaces the scheme mark of one day. */
    public void addSchemeDate(Calendar calendar) {
        if (calendar == null || !calendar.hasScheme()) {
            return;
        }
        delegate.schemeDates.put(calendar.toString(), calendar);
        onSchemesChanged();
    }

    private void onSchemesChanged() {
        delegate.updateSelectCalendarScheme();
        monthPager.updateScheme();
        weekPager.updateScheme();
    }

    // ---- layout attributes ----

    private static final String[] ATTR_NAMES = {
            "calendar_height", "month_view", "month_view_show_mode", "select_mode",
            "week_bar_height", "week_bar_view", "week_start", "week_view"};

    /**
     * Reads the attributes by name: through their resource ids when the app declares them, else
     * (an undeclared namespace) from the raw values.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        Set<String> applied = new HashSet<>();
        Resources res = context.getResources();
        int[][] found = new int[ATTR_NAMES.length][];
        int count = 0;
        for (int i = 0; i < ATTR_NAMES.length; i++) {
            int id = res.getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
            if (id != 0) {
                found[count++] = new int[]{id, i};
            }
        }
        if (count > 0) {
            int[][] sorted = Arrays.copyOf(found, count);
            Arrays.sort(sorted, (a, b) -> Integer.compare(a[0], b[0]));
            int[] ids = new int[count];
            for (int i = 0; i < count; i++) {
                ids[i] = sorted[i][0];
            }
            TypedArray a = context.obtainStyledAttributes(attrs, ids);
            try {
                for (int i = 0; i < count; i++) {
                    if (!a.hasValue(i)) {
                        continue;
                    }
                    String name = ATTR_NAMES[sorted[i][1]];
                    switch (name) {
                        case "calendar_height":
                            delegate.calendarItemHeight = a.getDimensionPixelSize(i, delegate.calendarItemHeight);
                            break;
                        case "week_bar_height":
                            delegate.weekBarHeight = a.getDimensionPixelSize(i, delegate.weekBarHeight);
                            break;
                        case "week_start":
                        case "select_mode":
                        case "month_view_show_mode":
                            applyInt(name, a.getInt(i, 0));
                            break;
                        default:
                            applyClass(context, name, a.getString(i));
                            break;
                    }
                    applied.add(name);
                }
            } finally {
                a.recycle();
            }
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || applied.contains(name) || !Arrays.asList(ATTR_NAMES).contains(name)) {
                continue;
            }
            String value = attrs.getAttributeValue(i);
            if (value == null) {
                continue;
            }
            switch (name) {
                case "calendar_height":
                    delegate.calendarItemHeight = parseDimension(res, value, delegate.calendarItemHeight);
                    break;
                case "week_bar_height":
                    delegate.weekBarHeight = parseDimension(res, value, delegate.weekBarHeight);
                    break;
                case "week_start":
                    applyInt(name, "mon".equalsIgnoreCase(value) ? 2 : "sat".equalsIgnoreCase(value) ? 7
                            : "sun".equalsIgnoreCase(value) ? 1 : parseInt(value, delegate.weekStart));
                    break;
                case "select_mode":
                    applyInt(name, "range".equalsIgnoreCase(value) || "range_mode".equalsIgnoreCase(value) ? 2
                            : "default".equalsIgnoreCase(value) || "default_mode".equalsIgnoreCase(value) ? 0
                            : parseInt(value, delegate.selectMode));
                    break;
                case "month_view_show_mode":
                    applyInt(name, parseInt(value, delegate.monthViewShowMode));
                    break;
                default:
                    applyClass(context, name, value);
                    break;
            }
        }
    }

    private void applyInt(String name, int value) {
        switch (name) {
            case "week_start":
                if (value == 1 || value == 2 || value == 7) {
                    delegate.weekStart = value;
                }
                break;
            case "select_mode":
                delegate.selectMode = value;
                break;
            case "month_view_show_mode":
                delegate.monthViewShowMode = value;
                break;
            default:
                break;
        }
    }

    private void applyClass(Context context, String name, String className) {
        if (className == null || className.trim().isEmpty()) {
            return;
        }
        className = className.trim();
        if (className.startsWith(".")) {
            className = context.getPackageName() + className;
        }
        Class<?> cls;
        try {
            ClassLoader loader = context.getClassLoader() != null ? context.getClassLoader() : CalendarView.class.getClassLoader();
            cls = Class.forName(className, false, loader);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        switch (name) {
            case "month_view":
                if (BaseMonthView.class.isAssignableFrom(cls)) {
                    delegate.monthViewClass = cls;
                }
                break;
            case "week_view":
                if (BaseWeekView.class.isAssignableFrom(cls)) {
                    delegate.weekViewClass = cls;
                }
                break;
            case "week_bar_view":
                if (WeekBar.class.isAssignableFrom(cls)) {
                    delegate.weekBarClass = cls;
                }
                break;
            default:
                break;
        }
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.decode(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A raw dimension value: "56dp", "56.0dip", "40px", "14sp" or "@id" of a dimen resource. */
    private static int parseDimension(Resources res, String value, int fallback) {
        String v = value.trim();
        try {
            if (v.startsWith("@")) {
                return res.getDimensionPixelSize(Integer.parseInt(v.substring(1)));
            }
            int unit;
            String number;
            if (v.endsWith("dip")) {
                unit = TypedValue.COMPLEX_UNIT_DIP;
                number = v.substring(0, v.length() - 3);
            } else if (v.endsWith("dp")) {
                unit = TypedValue.COMPLEX_UNIT_DIP;
                number = v.substring(0, v.length() - 2);
            } else if (v.endsWith("sp")) {
                unit = TypedValue.COMPLEX_UNIT_SP;
                number = v.substring(0, v.length() - 2);
            } else if (v.endsWith("px")) {
                unit = TypedValue.COMPLEX_UNIT_PX;
                number = v.substring(0, v.length() - 2);
            } else {
                unit = TypedValue.COMPLEX_UNIT_PX;
                number = v;
            }
            return (int) (TypedValue.applyDimension(unit, Float.parseFloat(number), res.getDisplayMetrics()) + 0.5f);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
