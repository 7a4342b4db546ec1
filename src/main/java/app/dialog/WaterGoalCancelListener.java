/*
 * Click handler that dismisses the water drinking goal dialog without calling its valueListener.
 * Any value picked on the scroll selector is therefore not reported.
 */
package app.dialog;

import android.view.View;

import com.ralredex.dietplan.widget.dialog.DietPlanWaterDrinkingGoalDialog;

public class WaterGoalCancelListener implements View.OnClickListener {
    public final DietPlanWaterDrinkingGoalDialog waterGoalDialog;

    @Override
    public final void onClick(View view) {
        DietPlanWaterDrinkingGoalDialog dietPlanWaterDrinkingGoalDialog = this.waterGoalDialog;
        int defaultFlag = DietPlanWaterDrinkingGoalDialog.DEFAULT_FLAG;
        dietPlanWaterDrinkingGoalDialog.dismiss();
    }

    public WaterGoalCancelListener(DietPlanWaterDrinkingGoalDialog dietPlanWaterDrinkingGoalDialog) {
        this.waterGoalDialog = dietPlanWaterDrinkingGoalDialog;
    }
}
