/*
 * Click handler that dismisses the water unit setting dialog and does nothing else, so no unit
 * choice is reported from here.
 */
package app.dialog;

import android.view.View;

import com.ralredex.dietplan.widget.dialog.DietPlanWaterUnitSetting;

public class WaterUnitCancelListener implements View.OnClickListener {
    public final DietPlanWaterUnitSetting waterUnitDialog;

    @Override
    public final void onClick(View view) {
        DietPlanWaterUnitSetting dietPlanWaterUnitSetting = this.waterUnitDialog;
        int defaultFlag = DietPlanWaterUnitSetting.DEFAULT_FLAG;
        dietPlanWaterUnitSetting.dismiss();
    }

    public WaterUnitCancelListener(DietPlanWaterUnitSetting dietPlanWaterUnitSetting) {
        this.waterUnitDialog = dietPlanWaterUnitSetting;
    }
}
