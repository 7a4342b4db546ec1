/*
 * On click, logs "ds_ys" and opens WaterDayDetailActivity through its Navigator. It passes the
 * water view's context, null and 2 as they stand.
 */
package app.main.click.record.daily;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordWaterView;
import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;

public final class WaterDetailClickListener implements View.OnClickListener {
    public final DailyRecordWaterView waterView;

    @Override
    public final void onClick(View paramView) {
        DailyRecordWaterView waterView = this.waterView;
        DietPlanHelper.trackEvent("ds_ys");
        WaterDayDetailActivity.Navigator.start(WaterDayDetailActivity.Companion, waterView.getContext(), null, 2);
    }

    public WaterDetailClickListener(DailyRecordWaterView waterView) {
        this.waterView = waterView;
    }
}
