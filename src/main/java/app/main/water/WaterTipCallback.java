/*
 * Callback for the past-day tip dialog. When invoked, it clears the activity's needsSync flag
 * first and then adds the stored amount for the stored date.
 */
package app.main.water;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.widget.dialog.DietPlanWaterDrinkingTipDialog;

import java.util.Calendar;

public class WaterTipCallback implements DietPlanWaterDrinkingTipDialog.OnCallbackListener {
    public final WaterDayDetailActivity activity;
    public final Calendar calendar;
    /**
     * Holds millilitres to add, not a position; WaterAddClick passes cupSize here.
     */
    public final int index;

    public WaterTipCallback(WaterDayDetailActivity waterDayDetailActivity, Calendar calendar2, int i) {
        this.activity = waterDayDetailActivity;
        this.calendar = calendar2;
        this.index = i;
    }

    @Override
    public void onCall() {
        WaterDayDetailActivity activity = this.activity;
        Calendar calendar = this.calendar;
        int waterml = index;
        activity.needsSync = false;
        activity.addWaterRecord(calendar, waterml);
    }
}
