/*
 * Logs an event, moves selectedDate back one day in place, and reloads the view for it. Field 5 is
 * Calendar.DATE, so adding -1 on the first of a month moves to the last day of the month before.
 */
package app.main.water;

import android.view.View;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;

import app.dietplan.util.DietPlanHelper;

public final class WaterPrevDayClick implements View.OnClickListener {
    public final WaterDayDetailActivity activity;

    @Override
    public final void onClick(View view) {
        WaterDayDetailActivity activity = this.activity;
        DietPlanHelper.trackEvent("ys_data_last");
        activity.selectedDate.add(5, -1);
        activity.loadDay(activity.selectedDate);
    }

    public WaterPrevDayClick(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }
}
