/*
 * Logs an event and opens the cup unit settings dialog with two callbacks on the same activity.
 * WaterCapacityListener passes a chosen capacity to setUnit, and WaterCustomGoalListener opens the
 * custom capacity picker.
 */
package app.main.water;

import android.view.View;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.widget.dialog.DietPlanWaterUnitSetting;

import app.dietplan.util.DietPlanHelper;

public final class WaterUnitClick implements View.OnClickListener {
    public final WaterDayDetailActivity activity;

    @Override
    public final void onClick(View view) {
        WaterDayDetailActivity activity = this.activity;
        DietPlanHelper.trackEvent("ys_shuibei");

        DietPlanWaterUnitSetting unitSetting = new
                DietPlanWaterUnitSetting(
                        activity,
                        2131821318,
                true,
                new WaterCapacityListener(activity),
                new WaterCustomGoalListener(activity)
        );
        unitSetting.show();
    }

    public WaterUnitClick(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }
}
