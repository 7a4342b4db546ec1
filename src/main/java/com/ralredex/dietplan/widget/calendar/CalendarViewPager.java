package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * What the month and week pagers share: scrollingToCalendar marks a page change made by code (the
 * page listeners then skip the select callbacks); isUsingScrollToCalendar is the same request made
 * from outside, taken over by the next setCurrentItem that changes the page.
 */
public abstract class CalendarViewPager extends ViewPager {

    public boolean scrollingToCalendar;
    public boolean isUsingScrollToCalendar;

    public CalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Number of pages the delegate's date range gives. */
    protected abstract int pageCount();

    protected int clampItem(int item) {
        if (pageCount() <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(item, pageCount() - 1));
    }

    private void takeScrollRequest(int item) {
        if (isUsingScrollToCalendar) {
            isUsingScrollToCalendar = false;
            scrollingToCalendar = clampItem(item) != getCurrentItem();
        }
    }

    @Override
    public void setCurrentItem(int item) {
        takeScrollRequest(item);
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        takeScrollRequest(item);
        super.setCurrentItem(item, smoothScroll);
    }
}
