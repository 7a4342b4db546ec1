/*
 * On any change of the observed value, sets the main activity's skipKillProcess flag to true; the
 * value itself is never read.
 */
package app.main.click;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.DietPlanMainActivity;

public class MainFlagObserver implements Observer {
    public final DietPlanMainActivity activity;

    public MainFlagObserver(DietPlanMainActivity dietPlanMainActivity) {
        this.activity = dietPlanMainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.skipKillProcess = true;
    }
}
