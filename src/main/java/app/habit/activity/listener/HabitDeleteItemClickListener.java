/*
 * Answers a delete request from HabitDeleteAdapter by opening a confirmation dialog instead of
 * deleting at once. The dialog warns that removal clears the habit's history and restarts its day
 * count. Its confirm button is wired to HabitDeleteConfirmListener, which starts the actual
 * removal.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.adapter.HabitDeleteAdapter;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDeleteActivity;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;
import com.ralredex.dietplan.widget.dialog.CenterConfirmDialog;

public final class HabitDeleteItemClickListener implements HabitDeleteAdapter.OnItemClickListener {

    public final HabitDeleteActivity activity;

    public HabitDeleteItemClickListener(HabitDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteHabit(HabitUsedDietPlanTable item) {
        HabitDeleteActivity activity = this.activity;

        CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder builder = new CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder();
        builder.title = "是否移除习惯？";
        builder.content = "移除后会清空历史记录，若再次添加，天数将重新计算。";
        builder.confirmTextColor = "#EC5658";
        builder.confirmText = "确认移除";
        CenterConfirmDialog.ConfirmParams params = new CenterConfirmDialog.ConfirmParams(builder);
        // The tapped item travels only to the confirm listener; the dialog itself just displays
        // the params built above.
        new CenterConfirmDialog(activity, params, null, new HabitDeleteConfirmListener(activity, item)).show();
    }
}
