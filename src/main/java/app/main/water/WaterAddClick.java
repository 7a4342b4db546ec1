/*
 * Handles the add-water button on the day detail screen. It logs an event, then uses the selected
 * date to choose a path. For today, it adds a record of cupSize millilitres at once. For an
 * earlier day, it adds at once, unless needsSync is set; in that case it first shows a tip dialog,
 * whose WaterTipCallback clears the flag and adds. For a later day, it shows tipView and sends
 * message 1 to hideHandler after 1.5 s. Every path ends by asking the drink widget helper for its
 * popup under "sp_water_position_widget".
 */
package app.main.water;

import android.view.View;
import android.widget.TextView;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.widget.dialog.DietPlanWaterDrinkingTipDialog;

import app.dietplan.util.DietPlanHelper;
import app.widget.drink.DrinkWidgetHelper;

import java.util.Calendar;

public final class WaterAddClick implements View.OnClickListener {
    public final WaterDayDetailActivity activity;

    @Override
    public final void onClick(View view) {
        WaterDayDetailActivity activity = this.activity;
        DietPlanHelper.trackEvent("ys_add");
        Calendar calendar = activity.selectedDate;
        // The amount is read once here and stored in the callback, so a later change to cupSize
        // does not change what the dialog adds.
        int waterml = activity.cupSize;

        if (activity.isToday(calendar)) {
            activity.addWaterRecord(calendar, waterml);
        } else if (activity.isBeforeToday(calendar)) {
            if (activity.needsSync) {
                activity.needsSync = true;

                DietPlanWaterDrinkingTipDialog tipDialog = new
                        DietPlanWaterDrinkingTipDialog(
                                activity,
                                2131820777,
                        false,
                        activity.formatDate(calendar),
                        new WaterTipCallback(activity, calendar, waterml)
                );
                tipDialog.show();
            } else {
                activity.addWaterRecord(calendar, waterml);
            }
        } else {
            // tipView may be null; the delayed hide message is posted either way.
            TextView textView = activity.tipView;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            activity.hideHandler.sendEmptyMessageDelayed(1, 1500L);
        }
        DrinkWidgetHelper.SingletonHolder.instance.showWidgetPopupOnce(activity, "sp_water_position_widget");
    }

    public WaterAddClick(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }
}
