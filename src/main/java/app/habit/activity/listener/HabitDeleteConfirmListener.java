/*
 * Runs when the user confirms removal in the dialog opened by HabitDeleteItemClickListener. It
 * passes the chosen habit's id and a HabitDeleteCallback for the same activity to
 * DietPlanHelper.runDelayed.
 */
package app.habit.activity.listener;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDeleteActivity;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

public final class HabitDeleteConfirmListener implements View.OnClickListener {

    public final HabitDeleteActivity activity;
    public final HabitUsedDietPlanTable usedHabit;

    public HabitDeleteConfirmListener(HabitDeleteActivity activity, HabitUsedDietPlanTable neww) {
        this.activity = activity;
        usedHabit = neww;
    }

    @Override
    public void onClick(View view) {
        HabitDeleteActivity activity = this.activity;
        HabitUsedDietPlanTable usedHabit = this.usedHabit;

        // Only the habit id is passed on; HabitDeleteCallback then shows the toast and reloads the
        // list through HabitLoadTask.
        DietPlanHelper.runDelayed(usedHabit.getHabitId(), new HabitDeleteCallback(activity));
    }
}
