/*
 * A callback for the day plan screen that marks the plan to start now and then runs the screen's
 * start routine.
 */
package app.diet.plan.detail;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

public final class ActivateOnCallListener implements DayDietPlanDetailActivity.OnCallListener {

    public final DayDietPlanDetailActivity activity;

    public ActivateOnCallListener(DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCall() {
        // The flag is set before startPlan so that routine reads true.
        activity.startNow = true;
        activity.startPlan();
    }
}
