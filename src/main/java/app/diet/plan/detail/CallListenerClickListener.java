/*
 * A click handler that passes a tap on to an injected callback, but only once the day plan screen
 * has a loaded plan.
 */
package app.diet.plan.detail;

import android.view.View;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

public final class CallListenerClickListener implements View.OnClickListener {

    public final DayDietPlanDetailActivity activity;
    public final DayDietPlanDetailActivity.OnCallListener callListener;

    public CallListenerClickListener(DayDietPlanDetailActivity activity, DayDietPlanDetailActivity.OnCallListener callListener) {
        this.activity = activity;
        this.callListener = callListener;
    }

    @Override
    public final void onClick(View view) {
        if (activity.planBean != null) {
            // The returned value is discarded, so it does not decide whether the callback runs.
            activity.planBean.getNeed_vip();
            // With a null callback the tap does nothing.
            if (this.callListener != null) {
                this.callListener.onCall();
            }
        }
    }
}
