package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.view.View;

/**
 * A week page: one row of 7 days, drawn by a subclass. A tap selects a day (or extends the range
 * in range mode) and calls the CalendarView's listeners.
 */
public abstract class BaseWeekView extends BaseView {

    /** The pager holding this page (null when used on its own). */
    public WeekViewPager weekPager;

    public BaseWeekView(Context context) {
        super(context);
    }

    /** Fills the page with the 7 days from the given first day. */
    public void setup(Calendar firstDay) {
        items = CalendarUtil.initCalendarForWeekView(firstDay, delegate.currentDate);
        lineCount = 1;
        for (Calendar c : items) {
            delegate.updateCalendarScheme(c);
        }
        invalidate();
    }

    /** Marks the day as this page's selected cell (none when it is not in this week). */
    public void setSelectedCalendar(Calendar calendar) {
        currentItem = calendar == null ? -1 : items.indexOf(calendar);
    }

    /**
     * Selects the day on this page after a swipe or a programmatic move: the day itself when it is
     * in this week, else the day in the same column, moved to the nearest allowed day of the week
     * when outside the minimum / maximum date. Single mode makes it the selected and index day;
     * range mode only the index day. isNotice reports it (isClick false) to the inner and select
     * listeners.
     */
    public void selectCalendar(Calendar calendar, boolean isNotice) {
        if (delegate == null || items.isEmpty()) {
            return;
        }
        int index = calendar == null ? -1 : items.indexOf(calendar);
        if (index < 0) {
            index = calendar == null ? 0 : CalendarUtil.getColumn(calendar.getWeek(), delegate.weekStart);
        }
        Calendar target = items.get(index);
        if (!CalendarUtil.isCalendarInRange(target, delegate)) {
            target = null;
            for (int step = 1; step < 7 && target == null; step++) {
                for (int candidate : new int[]{index - step, index + step}) {
                    if (candidate >= 0 && candidate < items.size() && CalendarUtil.isCalendarInRange(items.get(candidate), delegate)) {
                        index = candidate;
                        target = items.get(candidate);
                        break;
                    }
                }
            }
            if (target == null) {
                return;
            }
        }
        currentItem = index;
        delegate.indexCalendar = target;
        if (delegate.isRangeMode()) {
            invalidate();
            return;
        }
        delegate.selectedCalendar = target;
        invalidate();
        if (isNotice) {
            if (delegate.innerListener != null) {
                delegate.innerListener.onWeekDateSelected(target, false);
            }
            if (delegate.calendarSelectListener != null) {
                delegate.calendarSelectListener.onCalendarSelect(target, false);
            }
        }
        if (weekPager != null && weekPager.parentLayout != null) {
            weekPager.parentLayout.updateSelectWeek(CalendarUtil.getWeekOfMonth(target, delegate.weekStart));
        }
    }

    /** Selects the day as selectCalendar does, when it is in this week. */
    public void performClickCalendar(Calendar calendar, boolean isNotice) {
        if (calendar != null && items.contains(calendar)) {
            selectCalendar(calendar, isNotice);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = delegate != null ? delegate.calendarItemHeight : itemHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public void onClick(View v) {
        if (!isClick || delegate == null) {
            return;
        }
        Calendar calendar = getIndex();
        if (calendar == null || handledBeforeSelect(calendar)) {
            return;
        }
        if (delegate.isRangeMode()) {
            selectRangeDay(calendar);
            if (weekPager != null) {
                weekPager.invalidateWeekViews();
            } else {
                invalidate();
            }
            if (delegate.innerListener != null) {
                delegate.innerListener.onWeekDateSelected(calendar, true);
            }
            return;
        }
        currentItem = items.indexOf(calendar);
        delegate.selectedCalendar = calendar;
        delegate.indexCalendar = calendar;
        if (weekPager != null && weekPager.parentLayout != null) {
            weekPager.parentLayout.updateSelectWeek(CalendarUtil.getWeekOfMonth(calendar, delegate.weekStart));
        }
        if (delegate.innerListener != null) {
            delegate.innerListener.onWeekDateSelected(calendar, true);
        }
        if (delegate.calendarSelectListener != null) {
            delegate.calendarSelectListener.onCalendarSelect(calendar, true);
        }
        invalidate();
    }
}
