/*
 * LiveData observer that reloads the week plan detail screen by calling refreshData on every
 * change, ignoring the value it receives.
 */
package app.diet.plan.detail;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;

public class WeekPlanChangeObserver implements Observer {
    public final WeekDietPlanDetailActivity activity;

    public WeekPlanChangeObserver(WeekDietPlanDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object o) {
        activity.refreshData();
    }
}
