/*
 * Click handler for the chart card's VIP button: opens DietPlanVipCenterActivity, starting it from
 * the context held by the owning WaterChartProvider.
 */
package app.month.view;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;

public class VipButtonListener implements View.OnClickListener {
    public final WaterChartProvider provider;

    public VipButtonListener(WaterChartProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onClick(View view) {
        Intent goVip = new Intent(provider.context, DietPlanVipCenterActivity.class);
        provider.context.startActivity(goVip);
    }
}
