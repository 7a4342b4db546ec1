/*
 * Completion step after a habit is removed on the delete screen. It shows a success toast and
 * starts HabitLoadTask so the list is reloaded from the database.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDeleteActivity;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

import app.util.CommonUtils;

public final class HabitDeleteCallback implements OnNoParamsListener {

    public final HabitDeleteActivity activity;

    public HabitDeleteCallback(HabitDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall() {
        HabitDeleteActivity activity = this.activity;

        CommonUtils.showToast("删除成功");
        // Reloading instead of dropping the row locally keeps the adapter in step with the
        // database, including showing the empty view when nothing is left.
        CommonUtils.executeTask(new HabitLoadTask(activity, ""));
    }
}
