/*
 * Moves the activity's shared calendar forward one day in place and reapplies it. Calendar.add
 * rolls over month and year ends, so 31 January becomes 1 February.
 */
package app.dorvonor.listeners;

import android.view.View;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;

public class NextDayClickListener implements View.OnClickListener {
    public final DietPlanFoodRecordActivity activity;

    public NextDayClickListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        activity.setCalendarDate(activity.calendar);
    }
}
