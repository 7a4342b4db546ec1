/*
 * Runs after the user confirms deleting an exercise entry. It removes the node from the current
 * record's motion list and saves the record, passing the same false flag as the food deletion but
 * showing no toast.
 */
package app.dorvonor.listeners;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;
import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

public class DeleteMotionCompleteCallback implements RemindPopupView.OnCompleteCallback {
    public final DietPlanFoodRecordActivity activity;
    public final BaseNode node;

    public DeleteMotionCompleteCallback(DietPlanFoodRecordActivity activity, BaseNode node) {
        this.activity = activity;
        this.node = node;
    }

    @Override
    public void onComplete() {
        LocalDorvoNorDietPlanTable dorvoNorInfo = activity.dorvoNorTable;
        // Without a loaded record the callback does nothing.
        if (dorvoNorInfo == null) {
            return;
        }
        dorvoNorInfo.getMotions().remove(node);
        activity.saveDorvoNor(activity.dorvoNorTable, false);
    }
}
