/*
 * Asks for confirmation before removing the habit shown on the description-edit screen. It uses
 * the same title, warning text and red confirm button as the delete list, and confirming hands
 * control to HabitDescDeleteClickListener.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDescEditActivity;
import com.ralredex.dietplan.widget.dialog.CenterConfirmDialog;

public final class HabitDescRemoveClickListener implements View.OnClickListener {

    public final HabitDescEditActivity activity;

    public HabitDescRemoveClickListener(HabitDescEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final HabitDescEditActivity activity = this.activity;

        // With no habit loaded there is nothing to remove, so the tap is ignored and no dialog
        // opens.
        if (activity.habitDietPlan == null) {
            return;
        }
        CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder builder = new CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder();
        builder.title = "是否移除习惯？";
        builder.content = "移除后会清空历史记录，若再次添加，天数将重新计算。";
        builder.confirmTextColor = "#EC5658";
        builder.confirmText = "确认移除";
        CenterConfirmDialog.ConfirmParams params = new CenterConfirmDialog.ConfirmParams(builder);
        new CenterConfirmDialog(activity, params, null, new HabitDescDeleteClickListener(activity)).show();
    }
}
