package app.diet.plan.detail;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

/**
 * Confirm callback of the "restart this plan?" popup on the day plan screen: the plan in use is
 * started again from the times now shown.
 */
public final class RestartPlanConfirmCallback implements RemindPopupView.OnCompleteCallback {
    public final DayDietPlanDetailActivity activity;

    public RestartPlanConfirmCallback(DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.startPlan();
    }
}
