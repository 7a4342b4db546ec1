/*
 * Click handler that opens the water day detail screen from the water statistics view.
 */
package app.statistic.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.ralredex.dietplan.module.main.statistic.StatisticWaterDataView;
import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;

import java.util.Objects;

public final class WaterDetailOpenListener implements View.OnClickListener {
    public final StatisticWaterDataView view;

    public WaterDetailOpenListener(StatisticWaterDataView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        LinearLayout layout = view;
        Objects.requireNonNull(layout);
        // The view's context drives the navigation. The null and 2 arguments are passed through to
        // the navigator as they stand.
        WaterDayDetailActivity.Navigator.start(WaterDayDetailActivity.Companion, layout.getContext(), null, 2);
    }
}
