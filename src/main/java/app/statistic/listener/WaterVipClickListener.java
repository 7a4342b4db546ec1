/*
 * Click handler on the water statistics view that logs an analytics event and then opens the VIP
 * centre screen using the view's context.
 */
package app.statistic.listener;

import android.content.Intent;
import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.statistic.StatisticWaterDataView;
import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;

public class WaterVipClickListener implements View.OnClickListener {
    public final StatisticWaterDataView view;

    public WaterVipClickListener(StatisticWaterDataView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The event is logged before navigation, so it is recorded even if starting the activity
        // throws.
        DietPlanHelper.trackEvent("zf_yd_shuju");
        Intent intent = new Intent(view.getContext(), DietPlanVipCenterActivity.class);
        view.getContext().startActivity(intent);
    }
}
