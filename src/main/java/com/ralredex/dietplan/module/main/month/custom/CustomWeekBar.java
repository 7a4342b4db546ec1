/*
 * Shows a row of weekday labels above the calendar and marks the column of the selected date.
 * onWeekStartChange rotates the labels to the chosen first day, and onDateSelected applies the
 * same rotation to move the selected state. selectedIndex remembers which child to clear next
 * time.
 */
package com.ralredex.dietplan.module.main.month.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralredex.dietplan.widget.calendar.Calendar;
import com.ralredex.dietplan.widget.calendar.WeekBar;

public class CustomWeekBar extends WeekBar {
    /**
     * Starts at 0, so the first selection clears child 0.
     */
    public int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(2131492998, this, true);
        setBackgroundColor(0xffffffff);
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        View currentView = getChildAt(selectedIndex);
        currentView.setSelected(false);
        // Uses the same rotation as the labels. With weekStart 2, week 0 maps to child 6 and week
        // 3 to child 2. With any value other than 1 or 2, week 6 maps to child 0 and week 2 to
        // child 3.
        int index = calendar.getWeek() + 1;
        if (weekStart == 1) {
            index -= 1;
        } else if (weekStart == 2) {
            index = (index == 1) ? 6 : index - 2;
        } else {
            index = (index == 7) ? 0 : index;
        }
        View selectedView = getChildAt(index);
        selectedView.setSelected(true);
        selectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        // Each child is cast to TextView. With weekStart 1, a child index above 6 would run past
        // the seven labels.
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            String[] labels = new String[]{"\u65e5", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d"};
            String label;
            if (weekStart == 1) {
                label = labels[i];
            } else if (weekStart == 2) {
                label = labels[(i == 6) ? 0 : i + 1];
            } else {
                label = labels[(i == 0) ? 6 : i - 1];
            }
            textView.setText(label);
        }
    }
}
