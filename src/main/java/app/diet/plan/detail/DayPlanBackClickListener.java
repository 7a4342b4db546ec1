/*
 * Click handler that closes the day plan detail screen by finishing the activity it was built
 * with, and it keeps no other state.
 */
package app.diet.plan.detail;

import android.view.View;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

public class DayPlanBackClickListener implements View.OnClickListener {
    public final DayDietPlanDetailActivity activity;
    public DayPlanBackClickListener(DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
