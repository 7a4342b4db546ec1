/*
 * Opens the record history screen from the statistics fragment. Each click builds an explicit
 * Intent for DietPlanRecordHistoryActivity with the fragment's context and starts it through the
 * fragment.
 */
package app.fasting.chart;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.main.data.DietPlanDataStatisticFragment;
import com.ralredex.dietplan.module.main.data.DietPlanRecordHistoryActivity;

public class StatisticsHistoryClickListener implements View.OnClickListener {

    public final DietPlanDataStatisticFragment fragment;

    public StatisticsHistoryClickListener(DietPlanDataStatisticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getContext(), DietPlanRecordHistoryActivity.class));
    }
}
