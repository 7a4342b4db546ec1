/*
 * Click handler that asks the diet plan list fragment it holds to switch to tab index 1; it
 * mirrors the listener for tab 0.
 */
package app.dietplan.module.plan.listener;

import android.view.View;

import com.ralredex.dietplan.module.plan.v3.DietPlanListFragment;

public final class SecondTabClickListener implements View.OnClickListener {

    public final DietPlanListFragment fragment;

    public SecondTabClickListener(DietPlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.switchTab(1);
    }
}
