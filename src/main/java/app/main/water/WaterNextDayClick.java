/*
 * Logs an event, moves selectedDate forward one day in place, and reloads the view for it. Field 5
 * is Calendar.DATE, so adding 1 on the last day of a month rolls over into the next month.
 */
package app.main.water;

import android.view.View;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;

import app.dietplan.util.DietPlanHelper;

public final class WaterNextDayClick implements View.OnClickListener {
    public final WaterDayDetailActivity activity;

    @Override
    public final void onClick(View view) {
        WaterDayDetailActivity activity = this.activity;
        DietPlanHelper.trackEvent("ys_data_next");
        activity.selectedDate.add(5, 1);
        activity.loadDay(activity.selectedDate);
    }

    public WaterNextDayClick(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }
}
