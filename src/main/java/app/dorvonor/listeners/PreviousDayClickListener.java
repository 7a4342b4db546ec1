/*
 * Moves the activity's shared calendar back one day in place and reapplies it. Calendar.add
 * handles month and year borders, so 1 January becomes 31 December of the year before.
 */
package app.dorvonor.listeners;

import android.view.View;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;

public class PreviousDayClickListener implements View.OnClickListener {
    public final DietPlanFoodRecordActivity activity;

    public PreviousDayClickListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.calendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
        activity.setCalendarDate(activity.calendar);
    }
}
