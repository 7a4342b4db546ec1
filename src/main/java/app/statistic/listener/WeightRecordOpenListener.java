/*
 * Click handler that opens the weight record screen from the weight statistics view.
 */
package app.statistic.listener;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralredex.dietplan.module.main.statistic.StatisticWeightDataView;
import com.ralredex.dietplan.module.main.weight.DietPlanWeightRecordActivity;

public final class WeightRecordOpenListener implements View.OnClickListener {
    public final StatisticWeightDataView view;

    public WeightRecordOpenListener(StatisticWeightDataView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The view is used as a RelativeLayout only to reach its context, which both builds the
        // intent and starts the activity.
        RelativeLayout layout = this.view;
        layout.getContext().startActivity(new Intent(layout.getContext(), DietPlanWeightRecordActivity.class));
    }
}
