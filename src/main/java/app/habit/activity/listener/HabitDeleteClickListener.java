/*
 * Handles the confirm tap of the habit removal dialog. With no habit loaded, or for habit id
 * 10000, it only shows a toast. Otherwise it shows loading and passes the habit id and a
 * HabitDeleteSuccessListener to DietPlanHelper.runDelayed.
 */
package app.habit.activity.listener;

import android.view.View;

import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;

public final class HabitDeleteClickListener implements View.OnClickListener {

    public final HabitDetailActivity activity;

    public HabitDeleteClickListener(HabitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.habit == null) {
            CommonUtils.showToast("习惯详情获取失败");
        } else if (activity.habit.getHabitId() == 10000) {
            // habit id 10000 may not be removed
            CommonUtils.showToast("该习惯不可移除");
        } else {
            activity.showLoading();
            // The success listener hides the loading state shown just above and then finishes the
            // activity.
            DietPlanHelper.runDelayed(activity.habit.getHabitId(), new HabitDeleteSuccessListener(activity));
        }
    }
}
