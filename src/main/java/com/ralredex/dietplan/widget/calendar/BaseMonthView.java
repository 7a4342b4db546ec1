package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.view.View;

/**
 * A month page: lineCount rows of days (the month plus the neighbouring months' days that fill its
 * first and last row), drawn by a subclass. A tap selects a day (or extends the range in range
 * mode) and calls the CalendarView's listeners; a tap on a neighbouring month's day also pages
 * there.
 */
public abstract class BaseMonthView extends BaseView {

    /** The pager holding this page (null when used on its own). */
    public MonthViewPager monthPager;
    public int year;
    public int month;

    public BaseMonthView(Context context) {
        super(context);
    }

    /** Fills the page with the days of the month. */
    public void initMonthWithDate(int year, int month) {
        this.year = year;
        this.month = month;
        items = CalendarUtil.initCalendarForMonthView(year, month, delegate.currentDate, delegate.weekStart,
                delegate.monthViewShowMode);
        lineCount = items.size() / 7;
        for (Calendar c : items) {
            delegate.updateCalendarScheme(c);
        }
        requestLayout();
        invalidate();
    }

    /** Index of the day on this page, -1 when it is not shown here. */
    public int getSelectedIndex(Calendar calendar) {
        return calendar == null ? -1 : items.indexOf(calendar);
    }

    /** Marks the day as this page's selected cell (none when it is not on the page). */
    public void setSelectedCalendar(Calendar calendar) {
        currentItem = getSelectedIndex(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = lineCount * (delegate != null ? delegate.calendarItemHeight : itemHeight);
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
        // A day of the previous or next month pages there first; the day is then taken from
        // the new page, so listeners get that page's bean.
        Calendar target = calendar;
        if (!calendar.isCurrentMonth() && monthPager != null) {
            target = monthPager.showDay(calendar);
        }
        if (delegate.isRangeMode()) {
            selectRangeDay(target);
            if (monthPager != null) {
                monthPager.invalidateMonthViews();
            } else {
                invalidate();
            }
            if (delegate.innerListener != null) {
                delegate.innerListener.onMonthDateSelected(target, true);
            }
            return;
        }
        delegate.selectedCalendar = target;
        delegate.indexCalendar = target;
        if (monthPager != null) {
            monthPager.updateSelectedOnPages(target);
            if (monthPager.parentLayout != null) {
                BaseMonthView page = monthPager.findViewWithTag(monthPager.getCurrentItem());
                if (page != null) {
                    monthPager.parentLayout.updateSelectPosition(page.getSelectedIndex(target));
                }
            }
        } else {
            setSelectedCalendar(target);
        }
        if (delegate.innerListener != null) {
            delegate.innerListener.onMonthDateSelected(target, true);
        }
        if (delegate.calendarSelectListener != null) {
            delegate.calendarSelectListener.onCalendarSelect(target, true);
        }
        invalidate();
    }
}
