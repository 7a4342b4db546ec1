/*
 * Click handler that reports the dialog's current value to valueListener, when one is set, and
 * then dismisses the dialog. That value is the one WaterGoalValueListener last stored.
 */
package app.dialog;

import android.view.View;

import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.dialog.DietPlanWaterDrinkingGoalDialog;

public class WaterGoalConfirmListener implements View.OnClickListener {
    public final DietPlanWaterDrinkingGoalDialog waterGoalDialog;

    @Override
    public final void onClick(View view) {
        DietPlanWaterDrinkingGoalDialog dietPlanWaterDrinkingGoalDialog = this.waterGoalDialog;
        int defaultFlag = DietPlanWaterDrinkingGoalDialog.DEFAULT_FLAG;
        OnOneParamsListener<Integer> onOneParamsListener = dietPlanWaterDrinkingGoalDialog.valueListener;
        if (onOneParamsListener != null) {
            // If the selector was never moved, whatever value the dialog started with is reported.
            onOneParamsListener.onCall(dietPlanWaterDrinkingGoalDialog.value);
        }
        dietPlanWaterDrinkingGoalDialog.dismiss();
    }

    public WaterGoalConfirmListener(DietPlanWaterDrinkingGoalDialog dietPlanWaterDrinkingGoalDialog) {
        this.waterGoalDialog = dietPlanWaterDrinkingGoalDialog;
    }
}
