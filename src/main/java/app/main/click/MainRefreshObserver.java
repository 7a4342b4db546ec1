/*
 * On any change, refreshes the main activity's login-dependent views and then shows its initial
 * tab, in that order; the value is ignored.
 */
package app.main.click;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.DietPlanMainActivity;

public class MainRefreshObserver implements Observer {
    public final DietPlanMainActivity activity;

    public MainRefreshObserver(DietPlanMainActivity dietPlanMainActivity) {
        this.activity = dietPlanMainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.updateLoginViews();
        activity.showInitialTab();
    }
}
