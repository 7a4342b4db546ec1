/*
 * Click handler for restarting a week plan. With no planBean loaded it does nothing, and a plan
 * not in use starts at once. A plan in use first shows a RemindPopupView asking whether to
 * restart, and its confirm action calls startPlan.
 */
package app.diet.plan.detail;

import android.view.View;

import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;
import com.ralredex.dietplan.repository.bean.plan.DetailPlanBean;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

public final class WeekPlanRestartClickListener implements View.OnClickListener {
    public final WeekDietPlanDetailActivity activity;

    public WeekPlanRestartClickListener(WeekDietPlanDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        DetailPlanBean planBean = this.activity.planBean;
        if (planBean != null) {
            planBean.getNeed_vip();
            if (!this.activity.isPlanInUse()) {
                this.activity.startPlan();
            } else {
                RemindPopupView.Companion.create(RemindPopupView.companion, this.activity, "要重新开始本条计划吗？", null, "再想想", "重新开始", null, () -> this.activity.startPlan(), 36).show();
            }
        }
    }
}
