/*
 * Switches the plan screen to its second tab, index 1, on click. It pairs with the listener that
 * selects index 0.
 */
package app.view.plan.click;

import android.view.View;

import com.ralredex.dietplan.module.plan.v2.DietPlanActivity;

public final class DietPlanSecondTabListener implements View.OnClickListener {

    public final DietPlanActivity activity;

    public DietPlanSecondTabListener(DietPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.switchTab(1);
    }
}
