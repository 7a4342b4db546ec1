/*
 * Runs after the user confirms a food deletion. It removes the given node from the activity's
 * current diet plan record, saves the record and shows a success toast.
 */
package app.dorvonor.listeners;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;
import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

import app.util.CommonUtils;

public class DeleteFoodCompleteCallback implements RemindPopupView.OnCompleteCallback {
    public final DietPlanFoodRecordActivity activity;
    public final BaseNode node;

    public DeleteFoodCompleteCallback(DietPlanFoodRecordActivity activity, BaseNode node) {
        this.activity = activity;
        this.node = node;
    }

    @Override
    public void onComplete() {
        LocalDorvoNorDietPlanTable dorvoNorInfo = activity.dorvoNorTable;
        // Without a loaded record there is nothing to remove from, so the callback returns without
        // saving or showing a toast.
        if (dorvoNorInfo == null) {
            return;
        }
        // If the node is not in the list, remove changes nothing, but the record is still saved
        // and the toast still shown.
        dorvoNorInfo.getFoods().remove(node);
        if (activity.dorvoNorTable != null) {
            activity.saveDorvoNor(activity.dorvoNorTable, false);
            CommonUtils.showToast("删除成功");
        }
    }
}
