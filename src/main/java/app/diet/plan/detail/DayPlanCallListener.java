/*
 * Callback that starts the day plan right away: onCall sets the activity's startNow flag and then
 * calls startPlan.
 */
package app.diet.plan.detail;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

public final class DayPlanCallListener implements DayDietPlanDetailActivity.OnCallListener {
    public final DayDietPlanDetailActivity activity;

    public DayPlanCallListener(DayDietPlanDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onCall() {
        // The flag is set first, so startNow is already true by the time startPlan runs.
        this.activity.startNow = true;
        this.activity.startPlan();
    }
}
