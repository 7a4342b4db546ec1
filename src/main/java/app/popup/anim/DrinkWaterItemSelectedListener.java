/*
 * Wheel selection listener for the drink-water popup that refreshes its amount text on every
 * selection; the selected index itself is not used.
 */
package app.popup.anim;

import com.contrarywind.listener.OnItemSelectedListener;
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;

import kotlin.jvm.internal.Intrinsics;

public class DrinkWaterItemSelectedListener implements OnItemSelectedListener {
    public final DrinkWaterPopupView popupView;

    public DrinkWaterItemSelectedListener(DrinkWaterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onItemSelected(int index) {
        DrinkWaterPopupView this$0 = popupView;
        int i = DrinkWaterPopupView.DEFAULT_INDEX;
        // Throws if the popup reference is null, before the refresh is attempted.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateAmountText();
    }
}
