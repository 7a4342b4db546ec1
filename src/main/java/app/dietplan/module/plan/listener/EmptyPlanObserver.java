/*
 * Observer tied to the diet plan list fragment; its constructor keeps no reference and its
 * onChanged handles no emitted value.
 */
package app.dietplan.module.plan.listener;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.plan.v3.DietPlanListFragment;

public class EmptyPlanObserver implements Observer {

    public EmptyPlanObserver(DietPlanListFragment fragment) {
    }

    @Override
    public final void onChanged(Object it) {
    }
}
