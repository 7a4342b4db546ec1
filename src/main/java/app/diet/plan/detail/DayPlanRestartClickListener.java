package app.diet.plan.detail;

import android.view.View;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

/**
 * Starts or restarts the day plan once planBean is loaded. A click before that does nothing.
 */
public final class DayPlanRestartClickListener implements View.OnClickListener {

    public final DayDietPlanDetailActivity activity;

    public DayPlanRestartClickListener(DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.planBean != null) {
            activity.planBean.getNeed_vip();
            // A plan not in use starts at once. One already in use first shows a confirm popup,
            // and RestartPlanConfirmCallback is passed as the confirm callback.
            if (!this.activity.isPlanInUse()) {
                activity.startPlan();
            } else {
                RemindPopupView.Companion.create(
                        RemindPopupView.companion,
                        this.activity,
                        "要重新开始本条计划吗？",
                        null,
                        "再想想",
                        "重新开始",
                        null,
                        new RestartPlanConfirmCallback(activity),
                        36
                ).show();
            }
        }
    }
}
