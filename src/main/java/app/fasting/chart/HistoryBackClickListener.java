/*
 * Holds the activity passed at construction and calls finish() on it for every click, whichever
 * view was clicked.
 */
package app.fasting.chart;

import android.app.Activity;
import android.view.View;

import com.ralredex.dietplan.module.main.data.DietPlanRecordHistoryActivity;

// 点击后关闭 DietPlanRecordHistoryActivity
public class HistoryBackClickListener implements View.OnClickListener {

    public final DietPlanRecordHistoryActivity activity;

    public HistoryBackClickListener(DietPlanRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        activity.finish();
    }
}
