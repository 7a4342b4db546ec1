/*
 * Handles a long press on a habit list item by asking the user to confirm deletion. The dialog's
 * confirm button is wired to a DeleteHabitClickListener, which queues the delete task for the
 * pressed habit. Only lists whose habitType is not 1 offer deletion this way.
 */
package app.habit.activity.listener;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitFragment;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;
import com.ralredex.dietplan.widget.dialog.CenterConfirmDialog;

public final class HabitLongClickListener implements OnItemLongClickListener {
    public final HabitFragment fragment;

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The guard checks that the adapter exists, that its data is non-empty and that position
        // falls inside it, so get(position) cannot go out of range. When habitType is 1, no dialog
        // is shown.
        if (fragment.listAdapter != null &&
                !fragment.listAdapter.getData().isEmpty() &&
                position < fragment.listAdapter.getData().size() && fragment.habitType != 1) {
            HabitDietPlanTable habitDietPlanTable = (HabitDietPlanTable) fragment.listAdapter.getData().get(position);
            Context context = fragment.getContext();

            HabitDietPlanTable table = habitDietPlanTable;
            CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder confirmParamsBuilder = new CenterConfirmDialog.ConfirmParams.ConfirmParamsBuilder();
            confirmParamsBuilder.title = "是否删除习惯？";
            confirmParamsBuilder.content = "删除后会清空当前习惯记录";
            confirmParamsBuilder.confirmTextColor = "#EC5658";
            confirmParamsBuilder.confirmText = "删除";
            // The dialog asks whether to delete the habit, warns that its records will be cleared,
            // and shows a red confirm button labelled delete.
            CenterConfirmDialog.ConfirmParams confirmParams = new CenterConfirmDialog.ConfirmParams(confirmParamsBuilder);

            View.OnClickListener confirmListener = new DeleteHabitClickListener(fragment, table);
            CenterConfirmDialog dialog = new CenterConfirmDialog(context, confirmParams, null, confirmListener);
            dialog.show();

        }

        // Returning true consumes the long press in every case, including when the guard skips the
        // dialog.
        return true;
    }

    public HabitLongClickListener(HabitFragment fragment) {
        this.fragment = fragment;
    }
}
