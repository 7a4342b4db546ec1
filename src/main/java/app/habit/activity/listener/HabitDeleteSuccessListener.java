/*
 * Runs once the removal call finishes. It clears the loading state that HabitDeleteClickListener
 * showed, reports success in a toast and closes the detail activity.
 */
package app.habit.activity.listener;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

public final class HabitDeleteSuccessListener implements OnNoParamsListener {

    public final HabitDetailActivity activity;

    public HabitDeleteSuccessListener(HabitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCall() {
        activity.hideLoading();
        CommonUtils.showToast("移除成功");
        activity.finish();
    }
}
