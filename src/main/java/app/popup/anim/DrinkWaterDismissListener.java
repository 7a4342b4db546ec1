/*
 * Click listener that closes the drink water popup without saving anything, whereas
 * DrinkWaterTargetSaveListener writes the target, unit and reminder before it dismisses.
 */
package app.popup.anim;

import android.view.View;

import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;

public final class DrinkWaterDismissListener implements View.OnClickListener {
    public final DrinkWaterPopupView popup;

    public DrinkWaterDismissListener(DrinkWaterPopupView drinkWaterPopupView) {
        this.popup = drinkWaterPopupView;
    }

    /**
     * Forwards to the popup's dismiss(), whichever view was clicked.
     */
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
