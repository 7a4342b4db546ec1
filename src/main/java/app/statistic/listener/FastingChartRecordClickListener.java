/*
 * Click handler on the fasting chart view that opens the diet plan record history screen.
 */
package app.statistic.listener;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.ralredex.dietplan.module.main.data.DietPlanRecordHistoryActivity;
import com.ralredex.dietplan.module.main.statistic.StatisticFastingChartDataView;

public final class FastingChartRecordClickListener implements View.OnClickListener {
    public final StatisticFastingChartDataView chartView;

    public FastingChartRecordClickListener(StatisticFastingChartDataView chartView) {
        this.chartView = chartView;
    }

    @Override
    public final void onClick(View view) {
        // The chart view is used as a LinearLayout only to reach its context, which both builds
        // the intent and starts the activity.
        LinearLayout layout = this.chartView;
        layout.getContext().startActivity(new Intent(layout.getContext(), DietPlanRecordHistoryActivity.class));
    }
}
