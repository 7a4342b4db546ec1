/*
 * Click handler that only records the tracking event zf_yd_shipu through DietPlanHelper; it
 * neither uses the activity it holds nor changes the screen.
 */
package app.diet.plan.detail;

import android.view.View;

import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;

import app.dietplan.util.DietPlanHelper;

public class WeekPlanShipuClickListener implements View.OnClickListener {
    public final WeekDietPlanDetailActivity activity;
    public WeekPlanShipuClickListener(WeekDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DietPlanHelper.trackEvent("zf_yd_shipu");
    }
}
