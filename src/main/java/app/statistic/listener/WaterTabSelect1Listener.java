/*
 * Click handler for the first water range tab; it asks the water statistics view to switch to
 * range 1.
 */
package app.statistic.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.statistic.StatisticWaterDataView;

public final class WaterTabSelect1Listener implements View.OnClickListener {
    public final StatisticWaterDataView view;

    public WaterTabSelect1Listener(StatisticWaterDataView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.selectRange(1);
    }
}
