/*
 * Click listener that MainVipObserver passes to its plan-switch dialog; any click calls
 * DietPlanHelper.endPlan, with no further work.
 */
package app.main.click;

import android.view.View;

import com.ralredex.dietplan.module.main.DietPlanMainActivity;

import app.dietplan.util.DietPlanHelper;

public final class MainVipClick implements View.OnClickListener {
    public final DietPlanMainActivity activity;

    @Override
    public final void onClick(View view) {
        DietPlanHelper.endPlan();
    }

    public MainVipClick(DietPlanMainActivity dietPlanMainActivity) {
        this.activity = dietPlanMainActivity;
    }
}
