/*
 * Switches the plan screen to its first tab, index 0, on click. It pairs with the listener that
 * selects index 1.
 */
package app.view.plan.click;

import android.view.View;

import com.ralredex.dietplan.module.plan.v2.DietPlanActivity;

public final class DietPlanFirstTabListener implements View.OnClickListener {

    public final DietPlanActivity activity;

    public DietPlanFirstTabListener(DietPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.switchTab(0);
    }
}
