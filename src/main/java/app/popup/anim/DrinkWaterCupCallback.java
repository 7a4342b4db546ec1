/*
 * Cup-volume popup listener; the constructor keeps nothing from the drink-water popup, and onCall
 * takes no action.
 */
package app.popup.anim;

import com.ralredex.dietplan.widget.popup.DrinkWaterCupMlPopupView;
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;

public class DrinkWaterCupCallback implements DrinkWaterCupMlPopupView.OnCallbackListener {

    public DrinkWaterCupCallback(DrinkWaterPopupView popupView) {
    }

    @Override
    public void onCall(Integer volume) {
    }
}
