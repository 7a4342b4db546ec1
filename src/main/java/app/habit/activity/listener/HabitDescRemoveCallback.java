/*
 * Completion callback after a habit is removed from the description screen. It hides loading,
 * shows a success toast, posts a bus_remove_habit event with no payload so other screens can
 * react, and finishes the activity.
 */
package app.habit.activity.listener;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDescEditActivity;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

import app.util.CommonUtils;

public final class HabitDescRemoveCallback implements OnNoParamsListener {

    public final HabitDescEditActivity activity;

    public HabitDescRemoveCallback(HabitDescEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall() {
        final HabitDescEditActivity activity = this.activity;

        activity.hideLoading();
        CommonUtils.showToast("移除成功");
        LiveEventBus.get("bus_remove_habit").post(null);
        activity.finish();
    }
}
