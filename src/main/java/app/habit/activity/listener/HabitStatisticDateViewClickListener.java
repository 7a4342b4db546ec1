/*
 * Jumps the statistics calendar back to today when the today button is tapped. It sets and selects
 * today's date on HabitCalendarView, hides the button, and reports today to the date view's select
 * listener; HabitStatisticDateSelectListener is one such listener, and it reloads that day's data.
 */
package app.habit.activity.listener;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticDateView;
import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarView;

public final class HabitStatisticDateViewClickListener implements View.OnClickListener {

    public final HabitStatisticDateView dateView;

    public HabitStatisticDateViewClickListener(HabitStatisticDateView dateView) {
        this.dateView = dateView;
    }

    @Override
    public void onClick(View view) {
        HabitStatisticDateView dateView = this.dateView;
        HabitCalendarView calendarView = dateView.calendarView;

        calendarView.setSelectedDate(DietPlanHelper.todayString());
        calendarView.selectDate(DietPlanHelper.todayString());
        dateView.todayButton.setVisibility(View.GONE);
        // Without a registered listener only the calendar moves and no data is reloaded.
        if (dateView.dateSelectListener != null) {
            dateView.dateSelectListener.onDaySelect(DietPlanHelper.todayString());
        }
    }
}
