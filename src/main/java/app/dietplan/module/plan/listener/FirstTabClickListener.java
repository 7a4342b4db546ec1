/*
 * Click handler that asks the diet plan list fragment it holds to switch to tab index 0 whenever
 * the bound view is tapped.
 */
package app.dietplan.module.plan.listener;

import android.view.View;

import com.ralredex.dietplan.module.plan.v3.DietPlanListFragment;

public final class FirstTabClickListener implements View.OnClickListener {

    public final DietPlanListFragment fragment;

    public FirstTabClickListener(DietPlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.switchTab(0);
    }
}
