package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.calendar.pager.MonthPageChangeListener;

/**
 * Pages through the months from the delegate's minimum to its maximum month. Page p shows month
 * (minYearMonth - 1 + p) % 12 + 1 of year minYear + (minYearMonth - 1 + p) / 12, built from the
 * delegate's month view class and tagged with p. Its height is the rows of the shown month times
 * the item height (blended while swiping when the show mode fits rows to the month).
 */
public class MonthViewPager extends CalendarViewPager {

    public CalendarViewDelegate delegate;
    public WeekViewPager weekPager;
    public WeekBar weekBar;
    public CalendarLayout parentLayout;

    /** Heights in px of the previous, shown and next month pages. */
    public int preViewHeight;
    public int currentViewHeight;
    public int nextViewHeight;

    /** While true, notifyDataSetChanged rebuilds every page. */
    public boolean isUpdateMonthView;

    private int monthCount;

    public MonthViewPager(Context context) {
        this(context, null);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the pages and shows the index day's month (today's by default). The page listeners
     * are added after that first page is set, so setting it reports nothing.
     */
    public void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        this.monthCount = delegate.getMonthCount();
        setAdapter(new MonthAdapter());
        Calendar anchor = delegate.indexCalendar != null ? delegate.indexCalendar : delegate.currentDate;
        int item = clampItem(CalendarUtil.getMonthPosition(anchor.getYear(), anchor.getMonth(), delegate));
        super.setCurrentItem(item, false);
        updateMonthViewHeight(getYearOfPosition(item), getMonthOfPosition(item));
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The range start as MonthPageChangeListener reads it.
                MonthViewPager.this.delegate.rangeStartCalendar = MonthViewPager.this.delegate.selectedStartRangeCalendar;
            }
        });
        addOnPageChangeListener(new MonthPageChangeListener(this));
    }

    public int getYearOfPosition(int position) {
        return (position + delegate.minYearMonth - 1) / 12 + delegate.minYear;
    }

    public int getMonthOfPosition(int position) {
        return (position + delegate.minYearMonth - 1) % 12 + 1;
    }

    @Override
    protected int pageCount() {
        return monthCount;
    }

    /** Sets the pager height for the month shown and keeps its neighbours' heights for swiping. */
    public void updateMonthViewHeight(int year, int month) {
        if (delegate == null) {
            return;
        }
        int itemHeight = delegate.calendarItemHeight;
        int weekStart = delegate.weekStart;
        int mode = delegate.monthViewShowMode;
        currentViewHeight = CalendarUtil.getMonthViewLineCount(year, month, weekStart, mode) * itemHeight;
        if (month == 1) {
            preViewHeight = CalendarUtil.getMonthViewLineCount(year - 1, 12, weekStart, mode) * itemHeight;
        } else {
            preViewHeight = CalendarUtil.getMonthViewLineCount(year, month - 1, weekStart, mode) * itemHeight;
        }
        if (month == 12) {
            nextViewHeight = CalendarUtil.getMonthViewLineCount(year + 1, 1, weekStart, mode) * itemHeight;
        } else {
            nextViewHeight = CalendarUtil.getMonthViewLineCount(year, month + 1, weekStart, mode) * itemHeight;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != currentViewHeight) {
            params.height = currentViewHeight;
            setLayoutParams(params);
        }
    }

    /** Sets the pager height for the month of the page shown. */
    public void updateMonthViewHeight() {
        if (delegate == null) {
            return;
        }
        int item = getCurrentItem();
        updateMonthViewHeight(getYearOfPosition(item), getMonthOfPosition(item));
    }

    /** Re-reads the page count from the delegate's range and refreshes the pages. */
    public void notifyDataSetChanged() {
        if (delegate == null) {
            return;
        }
        monthCount = delegate.getMonthCount();
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Rebuilds every page (after the month view class or the week start changed). */
    public void rebuildMonthViews() {
        isUpdateMonthView = true;
        notifyDataSetChanged();
        isUpdateMonthView = false;
        updateMonthViewHeight();
    }

    /** Redraws every page. */
    public void invalidateMonthViews() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /** Marks the day as selected on every page and redraws them. */
    public void updateSelectedOnPages(Calendar calendar) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseMonthView) {
                ((BaseMonthView) child).setSelectedCalendar(calendar);
            }
            child.invalidate();
        }
    }

    /** Applies a new item height to the pages and the pager. */
    public void updateItemHeight() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseView) {
                ((BaseView) child).updateItemHeight();
            }
        }
        updateMonthViewHeight();
    }

    /** Re-applies the scheme marks on every page. */
    public void updateScheme() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseView) {
                ((BaseView) child).updateScheme();
            }
        }
    }

    /**
     * Pages to the month of a day tapped on a neighbouring month's row, without select
     * callbacks, and returns that day's bean on the new page (the given one when the page is not
     * built).
     */
    public Calendar showDay(Calendar calendar) {
        int item = clampItem(CalendarUtil.getMonthPosition(calendar.getYear(), calendar.getMonth(), delegate));
        if (item != getCurrentItem()) {
            scrollingToCalendar = true;
            setCurrentItem(item, true);
        }
        BaseMonthView page = findViewWithTag(item);
        if (page != null) {
            int index = page.getSelectedIndex(calendar);
            if (index >= 0) {
                return page.items.get(index);
            }
        }
        return calendar;
    }

    /**
     * Shows the month of the day and selects it (single mode) or makes it the index day (range
     * mode). invokeListener reports the selection with isClick false.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar calendar = new Calendar(year, month, day);
        CalendarUtil.initCalendarState(calendar, delegate.currentDate);
        calendar.setCurrentMonth(true);
        delegate.updateCalendarScheme(calendar);

        int item = clampItem(CalendarUtil.getMonthPosition(year, month, delegate));
        scrollingToCalendar = getCurrentItem() != item;
        setCurrentItem(item, smoothScroll);
        // The page listener may have moved the selection to its own day; the day asked for wins.
        scrollingToCalendar = false;
        delegate.indexCalendar = calendar;
        if (!delegate.isRangeMode()) {
            delegate.selectedCalendar = calendar;
        }
        BaseMonthView page = findViewWithTag(item);
        if (page != null) {
            if (!delegate.isRangeMode()) {
                updateSelectedOnPages(calendar);
            } else {
                page.setSelectedCalendar(calendar);
                invalidateMonthViews();
            }
            if (parentLayout != null) {
                parentLayout.updateSelectPosition(page.getSelectedIndex(calendar));
            }
        }
        if (parentLayout != null) {
            parentLayout.updateSelectWeek(CalendarUtil.getWeekOfMonth(calendar, delegate.weekStart));
        }
        if (!delegate.isRangeMode()) {
            if (weekBar != null) {
                weekBar.onDateSelected(calendar, delegate.weekStart, false);
            }
            if (invokeListener && delegate.calendarSelectListener != null) {
                delegate.calendarSelectListener.onCalendarSelect(calendar, false);
            }
        }
        if (weekPager != null) {
            weekPager.updateSelected(calendar, false);
        }
        updateMonthViewHeight(year, month);
    }

    /**
     * Shows the month of a day picked on the week pager, without select callbacks, and marks the
     * day on the pages.
     */
    public void updateSelected(Calendar calendar, boolean smoothScroll) {
        int item = clampItem(CalendarUtil.getMonthPosition(calendar.getYear(), calendar.getMonth(), delegate));
        scrollingToCalendar = getCurrentItem() != item;
        setCurrentItem(item, smoothScroll);
        scrollingToCalendar = false;
        delegate.indexCalendar = calendar;
        if (!delegate.isRangeMode()) {
            delegate.selectedCalendar = calendar;
            updateSelectedOnPages(calendar);
        } else {
            invalidateMonthViews();
        }
        BaseMonthView page = findViewWithTag(item);
        if (page != null && parentLayout != null) {
            parentLayout.updateSelectPosition(page.getSelectedIndex(calendar));
        }
    }

    private BaseMonthView createMonthView() {
        BaseMonthView view = CalendarUtil.newView(delegate.monthViewClass, BaseMonthView.class, getContext());
        return view != null ? view : new DefaultMonthView(getContext());
    }

    private final class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return monthCount;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (isUpdateMonthView || !(object instanceof BaseMonthView)) {
                return POSITION_NONE;
            }
            BaseMonthView view = (BaseMonthView) object;
            Object tag = view.getTag();
            if (!(tag instanceof Integer) || view.getClass() != delegate.monthViewClass) {
                return POSITION_NONE;
            }
            int position = (Integer) tag;
            if (position >= monthCount || view.year != getYearOfPosition(position) || view.month != getMonthOfPosition(position)) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseMonthView view = createMonthView();
            view.monthPager = MonthViewPager.this;
            view.setup(delegate);
            view.initMonthWithDate(getYearOfPosition(position), getMonthOfPosition(position));
            view.setSelectedCalendar(delegate.isRangeMode() ? delegate.indexCalendar : delegate.selectedCalendar);
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
