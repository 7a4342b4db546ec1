/*
 * Click listener that switches the held main activity to tab 4 through showTab, whatever view was
 * clicked.
 */
package app.main.click;

import android.view.View;

import com.ralredex.dietplan.module.main.DietPlanMainActivity;

public final class MainTab4Click implements View.OnClickListener {
    public final DietPlanMainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.showTab(4);
    }

    public MainTab4Click(DietPlanMainActivity dietPlanMainActivity) {
        this.activity = dietPlanMainActivity;
    }
}
