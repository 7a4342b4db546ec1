package com.ralredex.dietplan.widget.calendar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of weekday names above the pages. The plain bar builds 7 labels itself; a subclass
 * fills the bar with its own children (one per column) and overrides the two callbacks.
 * CalendarView calls onWeekStartChange when the bar is set up and onDateSelected when the
 * selected day changes.
 */
public class WeekBar extends LinearLayout {

    /** Weekday names from Sunday. */
    private static final String[] NAMES = {"\u65e5", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d"};

    protected CalendarViewDelegate delegate;

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        if (getClass() == WeekBar.class) {
            for (int i = 0; i < 7; i++) {
                TextView label = new TextView(context);
                label.setGravity(Gravity.CENTER);
                label.setTextSize(12);
                label.setTextColor(0xFF999999);
                addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            onWeekStartChange(1);
        }
    }

    /** Links the bar to its CalendarView's state. */
    public void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
    }

    /** The selected day changed; the plain bar marks that day's column as selected. */
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        if (calendar == null) {
            return;
        }
        int column = CalendarUtil.getColumn(calendar.getWeek(), weekStart);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == column);
        }
    }

    /** The first day of the week changed (1 Sunday, 2 Monday, 7 Saturday); relabels the columns. */
    public void onWeekStartChange(int weekStart) {
        int first = weekStart == 2 ? 1 : weekStart == 7 ? 6 : 0;
        for (int i = 0; i < getChildCount() && i < 7; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setText(NAMES[(first + i) % 7]);
            }
        }
    }
}
