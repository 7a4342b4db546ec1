/*
 * Raises the plan's eating-window length by half an hour per tap and shows the new value in the
 * hours label.
 */
package app.diet.plan.detail;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IncreaseFeedTimeClickListener implements View.OnClickListener {

    public final DayDietPlanDetailActivity activity;

    public IncreaseFeedTimeClickListener(
            DayDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The less-than-24 test stops growth at 24 for values on the half-hour grid: 23.5 becomes
        // 24.0, and after that taps are ignored. With no plan loaded nothing changes.
        if (this.activity.planBean != null && this.activity.planBean.getFeed_time() < 24.0F) {
            this.activity.planBean.setFeed_time(this.activity.planBean.getFeed_time() + 0.5F);
            if (this.activity.planBean != null) {
                TextView tvEatHours = this.activity.findViewById(R.id.tvEatHours);
                // The label shows the formatted number followed by the hours suffix.
                tvEatHours.setText(Intrinsics.stringPlus(CommonUtils.formatFloat(this.activity.planBean.getFeed_time()), "小时"));
            }
        }
    }
}
