/*
 * Click handler for the second water range tab; it asks the view to switch to range 2, the
 * timeRange value WaterMonthDataObserver requires before drawing.
 */
package app.statistic.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.statistic.StatisticWaterDataView;

public final class WaterTabSelect2Listener implements View.OnClickListener {
    public final StatisticWaterDataView view;

    public WaterTabSelect2Listener(StatisticWaterDataView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.selectRange(2);
    }
}
