/*
 * On any change, switches the main activity to tab 1 and then asks the drink widget helper
 * singleton to show its widget popup, passing "sp_plan_position_widget" as the key.
 */
package app.main.click;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.DietPlanMainActivity;

import app.widget.drink.DrinkWidgetHelper;

public class MainWidgetObserver implements Observer {
    public final DietPlanMainActivity activity;

    public MainWidgetObserver(DietPlanMainActivity dietPlanMainActivity) {
        this.activity = dietPlanMainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.showTab(1);
        DrinkWidgetHelper.SingletonHolder.instance.showWidgetPopupOnce(activity, "sp_plan_position_widget");
    }
}
