/*
 * Handles the remove action on the description edit screen. Without a used-habit record it does
 * nothing, and for habit id 10000 it shows a toast. Otherwise it shows loading and passes the
 * loaded habit's id with a HabitDescRemoveCallback to DietPlanHelper.runDelayed.
 */
package app.habit.activity.listener;

import android.view.View;

import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDescEditActivity;

public final class HabitDescDeleteClickListener implements View.OnClickListener {

    public final HabitDescEditActivity activity;

    public HabitDescDeleteClickListener(HabitDescEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.habitUsed != null) {
            // habit id 10000 may not be removed
            if (activity.habitUsed.getHabitId() != 10000) {
                activity.showLoading();
                DietPlanHelper.runDelayed(activity.habitDietPlan.getHabitId(), new HabitDescRemoveCallback(activity));
            } else {
                CommonUtils.showToast("该习惯不可移除");
            }
        }
    }
}
