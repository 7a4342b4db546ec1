/*
 * Builds and shows the centered confirmation dialog for removing a habit, with a red confirm
 * button. Its confirm action is a HabitDeleteClickListener bound to the same detail activity, so
 * confirming leads into the removal path.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;
import com.ralredex.dietplan.widget.dialog.CenterConfirmDialog;

public final class HabitDeleteDialogListener implements OnNoParamsListener {

    public final HabitDetailActivity activity;

    public HabitDeleteDialogListener(HabitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCall() {
        CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder builder = new CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder();
        builder.title = "是否移除习惯？";
        builder.content = "移除后会清空历史记录，若再次添加，天数将重新计算。";
        // The confirm colour is given as a hex string, not as a color int.
        builder.confirmTextColor = "#EC5658";
        builder.confirmText = "确认移除";
        CenterConfirmDialog.ConfirmParams params = new CenterConfirmDialog.ConfirmParams(builder);
        HabitDeleteClickListener confirmListener = new HabitDeleteClickListener(activity);
        new CenterConfirmDialog(activity, params, null, confirmListener).show();
    }
}
