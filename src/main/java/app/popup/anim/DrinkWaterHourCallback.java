/*
 * Shows the value picked on a one-wheel popup in the drink-water popup's interval field with "小时"
 * appended, so a pick of "2" displays "2小时"; the value is not checked or stored.
 */
package app.popup.anim;

import android.widget.TextView;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;
import com.ralredex.dietplan.widget.popup.OneWheelPopupView;

import kotlin.jvm.internal.Intrinsics;

public class DrinkWaterHourCallback implements OneWheelPopupView.Callback {
    public final DrinkWaterPopupView popupView;

    public DrinkWaterHourCallback(DrinkWaterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onResult(String text) {
        ((TextView) popupView.findViewById(R.id.tv_forge_interval)).setText(Intrinsics.stringPlus(text, "小时"));
    }
}
