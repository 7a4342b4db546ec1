/*
 * Closes the week plan detail screen on click by finishing the activity, with no checks and no
 * state changes first.
 */
package app.diet.plan.detail;

import android.view.View;

import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;

public class CloseWeekPlanClickListener implements View.OnClickListener {
    public final WeekDietPlanDetailActivity activity;

    public CloseWeekPlanClickListener(WeekDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
