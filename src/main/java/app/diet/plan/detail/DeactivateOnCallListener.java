/*
 * A callback for the day plan screen that clears the start-now flag and then runs the screen's
 * start routine with that flag false.
 */
package app.diet.plan.detail;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

public final class DeactivateOnCallListener implements DayDietPlanDetailActivity.OnCallListener {

    public final DayDietPlanDetailActivity activity;

    public DeactivateOnCallListener(DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCall() {
        // The flag is written before startPlan so that routine reads false.
        activity.startNow = false;
        activity.startPlan();
    }
}
