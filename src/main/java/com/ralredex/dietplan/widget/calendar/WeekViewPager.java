package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.calendar.pager.WeekPageChangeListener;

import java.util.List;

/**
 * Pages through the weeks from the one holding the delegate's minimum date to the one holding its
 * maximum date; page p starts 7 * p days after the first of those weeks (by weekStart) and is
 * tagged with p. One row high. Hidden unless shown by its CalendarLayout.
 */
public class WeekViewPager extends CalendarViewPager {

    public CalendarViewDelegate delegate;
    public CalendarLayout parentLayout;
    /** While true, notifyDataSetChanged rebuilds every page. */
    public boolean isUpdateWeekView;

    private int weekCount;

    public WeekViewPager(Context context) {
        this(context, null);
    }

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the pages and shows the index day's week (today's by default). */
    public void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        this.weekCount = countWeeks();
        setAdapter(new WeekAdapter());
        Calendar anchor = delegate.indexCalendar != null ? delegate.indexCalendar : delegate.currentDate;
        super.setCurrentItem(getPosition(anchor), false);
        addOnPageChangeListener(new WeekPageChangeListener(this));
    }

    private int countWeeks() {
        return Math.max(0, CalendarUtil.getWeekCountBetween(delegate.minYear, delegate.minYearMonth, delegate.minYearDay,
                delegate.maxYear, delegate.maxYearMonth, delegate.maxYearDay, delegate.weekStart));
    }

    /** Page of the week holding the day. */
    public int getPosition(Calendar calendar) {
        int item = CalendarUtil.getWeekFromMinDate(calendar, delegate.minYear, delegate.minYearMonth, delegate.minYearDay,
                delegate.weekStart) - 1;
        return clampItem(item);
    }

    @Override
    protected int pageCount() {
        return weekCount;
    }

    /** The 7 days of the week shown. */
    public List<Calendar> getCurrentWeekCalendars() {
        List<Calendar> days = CalendarUtil.initCalendarForWeekView(firstDayOfPage(getCurrentItem()), delegate.currentDate);
        for (Calendar c : days) {
            delegate.updateCalendarScheme(c);
        }
        return days;
    }

    private Calendar firstDayOfPage(int position) {
        return CalendarUtil.getFirstCalendarOfWeekPage(position, delegate.minYear, delegate.minYearMonth,
                delegate.minYearDay, delegate.weekStart);
    }

    /** Shows the week of the day and marks it, without select callbacks. */
    public void updateSelected(Calendar calendar, boolean smoothScroll) {
        if (delegate == null || calendar == null) {
            return;
        }
        int item = getPosition(calendar);
        isUsingScrollToCalendar = false;
        scrollingToCalendar = getCurrentItem() != item;
        setCurrentItem(item, smoothScroll);
        BaseWeekView view = findViewWithTag(item);
        if (view != null) {
            view.setSelectedCalendar(calendar);
            view.invalidate();
        }
    }

    /** Shows the week of the day and selects it as a tap would (isClick false). */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar calendar = new Calendar(year, month, day);
        CalendarUtil.initCalendarState(calendar, delegate.currentDate);
        calendar.setCurrentMonth(true);
        delegate.updateCalendarScheme(calendar);
        int item = getPosition(calendar);
        scrollingToCalendar = getCurrentItem() != item;
        setCurrentItem(item, smoothScroll);
        scrollingToCalendar = false;
        BaseWeekView view = findViewWithTag(item);
        if (view != null) {
            view.selectCalendar(calendar, invokeListener);
        } else {
            delegate.indexCalendar = calendar;
            if (!delegate.isRangeMode()) {
                delegate.selectedCalendar = calendar;
            }
        }
    }

    /** Re-reads the page count from the delegate's range and refreshes the pages. */
    public void notifyDataSetChanged() {
        if (delegate == null) {
            return;
        }
        weekCount = countWeeks();
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Rebuilds every page (after the week view class or the week start changed). */
    public void rebuildWeekViews() {
        isUpdateWeekView = true;
        notifyDataSetChanged();
        isUpdateWeekView = false;
    }

    /** Redraws every page. */
    public void invalidateWeekViews() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /** Applies a new item height to the pages and the pager. */
    public void updateItemHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && delegate != null && params.height != delegate.calendarItemHeight) {
            params.height = delegate.calendarItemHeight;
            setLayoutParams(params);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseView) {
                ((BaseView) child).updateItemHeight();
            }
        }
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

    private BaseWeekView createWeekView() {
        BaseWeekView view = CalendarUtil.newView(delegate.weekViewClass, BaseWeekView.class, getContext());
        return view != null ? view : new DefaultWeekView(getContext());
    }

    private final class WeekAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return weekCount;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (isUpdateWeekView || !(object instanceof BaseWeekView)) {
                return POSITION_NONE;
            }
            BaseWeekView view = (BaseWeekView) object;
            Object tag = view.getTag();
            if (!(tag instanceof Integer) || view.getClass() != delegate.weekViewClass) {
                return POSITION_NONE;
            }
            int position = (Integer) tag;
            if (position >= weekCount || view.items.isEmpty() || !view.items.get(0).equals(firstDayOfPage(position))) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseWeekView view = createWeekView();
            view.weekPager = WeekViewPager.this;
            view.setup(delegate);
            view.setup(firstDayOfPage(position));
            view.setSelectedCalendar(delegate.isRangeMode() ? delegate.indexCalendar : delegate.selectedCalendar);
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
