/*
 * Acts as the plan screen's back button: a click finishes the held activity, and the clicked view
 * is ignored.
 */
package app.view.plan.click;

import android.view.View;

import com.ralredex.dietplan.module.plan.v2.DietPlanActivity;

public final class DietPlanBackListener implements View.OnClickListener {

    public final DietPlanActivity activity;

    public DietPlanBackListener(DietPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
