/*
 * Keeps a month pager's height, selection and listeners in step with paging. While the user drags,
 * onPageScrolled blends the pager height between the heights of neighbouring months. When a page
 * is selected, onPageSelected turns the page index into a year and month and picks the date that
 * becomes the index and selected calendar. It then pushes that choice to the listeners, the week
 * bar, the visible month view and the week pager. All state lives on the pager and its shared
 * CalendarViewDelegate, which these methods read and overwrite in place, and the pager's
 * scrollingToCalendar flag holds back the select callbacks for one page change.
 */
package app.calendar.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonUtils;

import com.ralredex.dietplan.widget.calendar.BaseMonthView;
import com.ralredex.dietplan.widget.calendar.Calendar;
import com.ralredex.dietplan.widget.calendar.CalendarUtil;
import com.ralredex.dietplan.widget.calendar.CalendarView;
import com.ralredex.dietplan.widget.calendar.CalendarViewDelegate;
import com.ralredex.dietplan.widget.calendar.MonthViewPager;

public class MonthPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * The pager whose delegate, heights and sibling views the callbacks read and change; it is set
     * once in the constructor.
     */
    public final MonthViewPager monthPager;

    public MonthPageChangeListener(MonthViewPager pager) {
        monthPager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        float height;


        // Show mode 0 skips the height animation, leaving the layout height as it is.
        if (monthPager.delegate.monthViewShowMode == 0) {
            return;
        }


        // Blend the pager height between the heights of the two visible months
        if (position < monthPager.getCurrentItem()) {
            // Dragging back toward the previous page, where offset 0 means that page is fully
            // shown: previous height 600, current height 500 and offset 0.25 give 600*0.75 +
            // 500*0.25 = 575.
            height = monthPager.preViewHeight * (1.0f - positionOffset) + monthPager.currentViewHeight * positionOffset;
        } else {
            // Otherwise the current page is on the left and the next one slides in, so heights 500
            // and 700 at offset 0.5 give 600.
            height = monthPager.currentViewHeight * (1.0f - positionOffset) + monthPager.nextViewHeight * positionOffset;
        }

        ViewGroup.LayoutParams params = monthPager.getLayoutParams();
        // The float is truncated toward zero, and setLayoutParams requests a new layout so the
        // height change takes effect.
        params.height = (int) height;
        monthPager.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {

        CalendarViewDelegate delegate = monthPager.delegate;

        Calendar calendar = new Calendar();
        // Page 0 maps to minYearMonth of minYear. With minYearMonth 11 and position 3, monthOffset
        // is 14, so the year is minYear + 13/12 = minYear + 1 and the month is 13 % 12 + 1 = 2.
        int monthOffset = delegate.minYearMonth + position;
        boolean notBeforeMinDate = true;


        int year = (monthOffset - 1) / 12 + delegate.minYear;
        int month = (position + delegate.minYearMonth - 1) % 12 + 1;
        calendar.setYear(year);
        calendar.setMonth(month);
        // A non-zero defaultSelectDayMode keeps the previous index calendar's day, capped at the
        // value getMonthDaysCount returns: day 31 against a returned 30 becomes 30. With no index
        // day it falls back to 1.
        if (delegate.defaultSelectDayMode != 0) {
            int day = CommonUtils.getMonthDaysCount(calendar.getYear(), calendar.getMonth());
            Calendar indexCalendar = delegate.indexCalendar;
            if (indexCalendar == null || indexCalendar.getDay() == 0) {
                day = 1;
            } else if (day >= indexCalendar.getDay()) {
                day = indexCalendar.getDay();
            }

            calendar.setDay(day);
        } else {
            calendar.setDay(1);
        }

        // Out of range: fall back to the nearest end of the allowed range
        if (!CalendarUtil.isCalendarInRange(calendar, delegate)) {
            java.util.Calendar dateTime = java.util.Calendar.getInstance();
            // Both instants are set on the same instance at 12:00, so the leftover seconds and
            // milliseconds are equal and only the date decides the comparison; months go down by
            // one because java.util.Calendar months are 0-based.
            dateTime.set(delegate.minYear, delegate.minYearMonth - 1, delegate.minYearDay, 12, 0);
            long minTime = dateTime.getTimeInMillis();
            dateTime.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 12, 0);
            if (dateTime.getTimeInMillis() < minTime) {
                notBeforeMinDate = false;
            }

            // Any out-of-range date that is not before the minimum is treated as past the maximum.
            calendar = !notBeforeMinDate ? delegate.getMinRangeCalendar() : delegate.getMaxRangeCalendar();
        }

        if (calendar.getYear() == delegate.currentDate.getYear()) {
            calendar.getMonth();
            delegate.currentDate.getMonth();
        }

        // currentMonth compares only year and month, while currentDay relies on Calendar.equals
        // against the delegate's current date.
        calendar.setCurrentMonth(calendar.getYear() == delegate.currentDate.getYear() && calendar.getMonth() == delegate.currentDate.getMonth());
        calendar.setCurrentDay(calendar.equals(delegate.currentDate));
        CalendarStateHelper.initCalendar(calendar);
        // The index calendar and the year callback change only while the month pager is shown, and
        // the year listener fires only when an earlier index calendar exists with a different
        // year.
        if (monthPager.getVisibility() == View.VISIBLE) {
            if (monthPager.delegate.indexCalendar != null && calendar.getYear() != monthPager.delegate.indexCalendar.getYear()) {
                CalendarView.OnYearChangeListener yearChangeListener = monthPager.delegate.yearChangeListener;
                if (yearChangeListener != null) {
                    yearChangeListener.onYearChange(calendar.getYear());
                }
            }

            monthPager.delegate.indexCalendar = calendar;
        }

        // The month-change listener is reached on every page selection, whether or not the pager
        // is visible.
        CalendarView.OnMonthChangeListener monthChangeListener = monthPager.delegate.monthChangeListener;
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(calendar.getYear(), calendar.getMonth());
        }

        // With the week pager showing, only the height is refreshed. Selection, scheme and flag
        // handling below are skipped, and scrollingToCalendar keeps its value.
        if (monthPager.weekPager.getVisibility() == View.VISIBLE) {
            monthPager.updateMonthViewHeight(calendar.getYear(), calendar.getMonth());
            return;
        }

        CalendarViewDelegate pagerDelegate = monthPager.delegate;
        // In a non-zero select mode, the index calendar jumps to the range start when that start
        // shares the index calendar's month. Failing that, it jumps to the selected calendar if
        // that lies in the new month. The selected calendar itself is left unchanged.
        if (pagerDelegate.selectMode != 0) {
            Calendar weekCalendar = pagerDelegate.rangeStartCalendar;
            Calendar indexCalendar = monthPager.delegate.indexCalendar;
            if (weekCalendar != null && weekCalendar.isSameMonth(indexCalendar)) {
                monthPager.delegate.indexCalendar = monthPager.delegate.rangeStartCalendar;
            } else if (calendar.isSameMonth(monthPager.delegate.selectedCalendar)) {
                monthPager.delegate.indexCalendar = monthPager.delegate.selectedCalendar;
            }
        } else {
            // In select mode 0, paging also moves the selection. On today's month it prefers
            // today, unless today is out of range or defaultSelectDayMode is 2; then the page's
            // calendar if in range; then the min range end if it shares the month; else the max
            // range end.
            if (calendar.isCurrentMonth()) {
                CalendarViewDelegate currentDelegate = monthPager.delegate;
                if (CalendarUtil.isCalendarInRange(currentDelegate.currentDate, currentDelegate) && currentDelegate.defaultSelectDayMode != 2) {
                    currentDelegate.selectedCalendar = currentDelegate.createCurrentDate();
                } else if (CalendarUtil.isCalendarInRange(calendar, currentDelegate)) {
                    currentDelegate.selectedCalendar = calendar;
                } else if (currentDelegate.getMinRangeCalendar().isSameMonth(calendar)) {
                    currentDelegate.selectedCalendar = currentDelegate.getMinRangeCalendar();
                } else {
                    currentDelegate.selectedCalendar = currentDelegate.getMaxRangeCalendar();
                }
            } else {
                monthPager.delegate.selectedCalendar = calendar;
            }

            // The index calendar then mirrors the new selection.
            monthPager.delegate.indexCalendar = monthPager.delegate.selectedCalendar;
        }

        monthPager.delegate.updateSelectCalendarScheme();
        // Selection callbacks report isClick as false and are held back while scrollingToCalendar
        // is set.
        if (!monthPager.scrollingToCalendar) {
            pagerDelegate = monthPager.delegate;
            if (pagerDelegate.selectMode == 0) {
                monthPager.weekBar.onDateSelected(pagerDelegate.selectedCalendar, pagerDelegate.weekStart, false);
                CalendarView.OnCalendarSelectListener selectListener = monthPager.delegate.calendarSelectListener;
                if (selectListener != null) {
                    selectListener.onCalendarSelect(monthPager.delegate.selectedCalendar, false);
                }
            }
        }

        // Month views are tagged with their page position. When no view is found, only the week
        // pager and the height are updated.
        BaseMonthView monthView = monthPager.findViewWithTag(position);
        if (monthView != null) {
            int selectedIndex = monthView.getSelectedIndex(monthPager.delegate.indexCalendar);
            if (monthPager.delegate.selectMode == 0) {
                monthView.currentItem = selectedIndex;
            }

            // Only a non-negative index is passed on to the parent layout.
            if (selectedIndex >= 0 && monthPager.parentLayout != null) {
                monthPager.parentLayout.updateSelectPosition(selectedIndex);
            }

            monthView.invalidate();
        }

        monthPager.weekPager.updateSelected(monthPager.delegate.indexCalendar, false);
        monthPager.updateMonthViewHeight(calendar.getYear(), calendar.getMonth());
        // Clearing the flag last limits its effect to this one page selection.
        monthPager.scrollingToCalendar = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
