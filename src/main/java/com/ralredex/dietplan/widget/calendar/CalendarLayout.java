package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * An optional vertical container for a CalendarView and the content below it. It links itself to
 * a CalendarView child (the pagers then report the selected day's row to it) and keeps that row,
 * for content that lines up with the selected week.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarView calendarView;
    /** 0-based row of the selected day on its month page. */
    public int selectWeek;
    /** Index of the selected day on the month page shown, -1 when it is not on that page. */
    public int selectPosition = -1;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CalendarView && calendarView == null) {
            calendarView = (CalendarView) child;
            calendarView.setParentLayout(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && calendarView == null; i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                calendarView = (CalendarView) child;
                calendarView.setParentLayout(this);
            }
        }
    }

    /** The selected day is cell `index` of the month page shown (negative: not on that page). */
    public void updateSelectPosition(int index) {
        selectPosition = index;
        if (index >= 0) {
            selectWeek = index / 7;
        }
    }

    /** The selected day is on row `week` (0-based) of its month page. */
    public void updateSelectWeek(int week) {
        if (week >= 0) {
            selectWeek = week;
        }
    }
}
