/*
 * Observer that, on each emitted value, makes the diet plan list fragment it holds refresh both
 * its day adapter and its week adapter. The value itself is never read.
 */
package app.dietplan.module.plan.listener;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.plan.v3.DietPlanListFragment;

public class PlanAdaptersObserver implements Observer {

    public final DietPlanListFragment fragment;

    public PlanAdaptersObserver(DietPlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        fragment.getDayAdapter().notifyDataSetChanged();
        fragment.getWeekAdapter().notifyDataSetChanged();
    }
}
