/*
 * Click handler for the third water range tab; it asks the view to switch to range 3, the
 * timeRange value WaterYearDataObserver requires before drawing.
 */
package app.statistic.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.statistic.StatisticWaterDataView;

public final class WaterTabSelect3Listener implements View.OnClickListener {
    public final StatisticWaterDataView view;

    public WaterTabSelect3Listener(StatisticWaterDataView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.selectRange(3);
    }
}
