/*
 * Observer that shows tab 2 of the main activity whenever the observed value changes; the
 * delivered value is ignored.
 */
package app.main.click;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.DietPlanMainActivity;

public class MainTab2Observer implements Observer {
    public final DietPlanMainActivity activity;

    public MainTab2Observer(DietPlanMainActivity dietPlanMainActivity) {
        this.activity = dietPlanMainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.showTab(2);
    }
}
