/*
 * Closes the my-plan screen on click by finishing the activity, with no other checks and no state
 * changes.
 */
package app.diet.plan.detail;

import android.view.View;

import com.ralredex.dietplan.module.plan.MyDietPlanPlanActivity;

public class FinishPlanClickListener implements View.OnClickListener {

    public final MyDietPlanPlanActivity activity;

    public FinishPlanClickListener(MyDietPlanPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
