/*
 * A click handler that asks the day plan screen to adjust its feed time by 0.5 on each tap. All of
 * the logic is in adjustFeedTime.
 */
package app.diet.plan.detail;

import android.view.View;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

public final class HalfStepClickListener implements View.OnClickListener {

    public final DayDietPlanDetailActivity activity;

    public HalfStepClickListener(DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.adjustFeedTime(0.5F);
    }
}
