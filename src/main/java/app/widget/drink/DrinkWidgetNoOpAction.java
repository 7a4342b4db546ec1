/*
 * An Rx Action whose run does nothing. The constructor accepts a widget provider and keeps no
 * reference to it.
 */
package app.widget.drink;

import com.ralredex.dietplan.module.widget.DrinkFastingWidgetProvider;

import io.reactivex.functions.Action;

public class DrinkWidgetNoOpAction implements Action{

    public DrinkWidgetNoOpAction(DrinkFastingWidgetProvider drinkFastingWidgetProvider) {
    }

    @Override
    public void run() throws Exception {

    }
}
