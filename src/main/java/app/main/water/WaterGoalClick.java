/*
 * Logs an event and opens the goal picker dialog for the daily water target, starting at
 * targetAmount. WaterGoalSetListener handles the chosen value.
 */
package app.main.water;

import android.view.View;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.widget.dialog.DietPlanWaterDrinkingGoalDialog;

import app.dietplan.util.DietPlanHelper;

public final class WaterGoalClick implements View.OnClickListener {
    public final WaterDayDetailActivity activity;

    @Override
    public final void onClick(View view) {
        WaterDayDetailActivity activity = this.activity;
        DietPlanHelper.trackEvent("ys_mubiao");

        // This call uses 5000 where the custom capacity dialog uses 1500, so a target can be set
        // higher than a cup size; the other numeric arguments are the same.
        DietPlanWaterDrinkingGoalDialog goalDialog = new
                DietPlanWaterDrinkingGoalDialog(
                        activity,
                        2131821318,
                true,
                50,
                5000,
                activity.targetAmount,
                10,
                100,
                        "喝水目标",
                new WaterGoalSetListener(activity)
        );
        goalDialog.show();
    }

    public WaterGoalClick(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }
}
