/*
 * Completion callback for a RemindPopupView that calls startPlan on the day plan detail activity
 * once the popup reports it has completed.
 */
package app.diet.plan.detail;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

public class DayPlanCompleteCallback implements RemindPopupView.OnCompleteCallback {
    public final DayDietPlanDetailActivity activity;
    public DayPlanCompleteCallback(DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete() {
        activity.startPlan();
    }
}
