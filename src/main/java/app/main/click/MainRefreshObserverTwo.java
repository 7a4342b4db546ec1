package app.main.click;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.DietPlanMainActivity;

public class MainRefreshObserverTwo implements Observer {
    public final DietPlanMainActivity activity;

    public MainRefreshObserverTwo(DietPlanMainActivity dietPlanMainActivity) {
        this.activity = dietPlanMainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Same steps and order as MainRefreshObserver: login views first, then the initial tab.
        // The payload is ignored.
        activity.updateLoginViews();
        activity.showInitialTab();
    }
}
