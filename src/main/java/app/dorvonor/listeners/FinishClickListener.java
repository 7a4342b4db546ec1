/*
 * Closes the food record screen by finishing the activity when the attached view is clicked.
 */
package app.dorvonor.listeners;

import android.view.View;

import com.ralredex.dietplan.module.main.calorie.DietPlanFoodRecordActivity;

public class FinishClickListener implements View.OnClickListener {
    public final DietPlanFoodRecordActivity activity;

    public FinishClickListener(DietPlanFoodRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
