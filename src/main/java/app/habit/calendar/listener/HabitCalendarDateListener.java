/*
 * Forwards a date picked in the habit calendar view to that view's own dateSelectCallBack, passing
 * year, month and day unchanged.
 */
package app.habit.calendar.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarView;

public class HabitCalendarDateListener implements HabitCalendarView.OnDateSelectCallBack {
    public final HabitCalendarView view;

    public HabitCalendarDateListener(HabitCalendarView view) {
        this.view = view;
    }

    @Override
    public void onDateSelect(int year, int month, int day) {
        view.dateSelectCallBack.onDateSelect(year, month, day);
    }
}
