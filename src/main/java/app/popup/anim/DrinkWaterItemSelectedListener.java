package app.popup.anim;

import com.contrarywind.listener.OnItemSelectedListener;
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;

import e.o.a.m;

/**
 * Every wheel selection calls the popup's p(), whatever the index; reading COMPANION_FLAG has no
 * effect.
 */
public class DrinkWaterItemSelectedListener implements OnItemSelectedListener {
    public final DrinkWaterPopupView popupView;

    public DrinkWaterItemSelectedListener(DrinkWaterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onItemSelected(int index) {
        DrinkWaterPopupView this$0 = popupView;
        int i = DrinkWaterPopupView.COMPANION_FLAG;
        m.f(this$0, "this$0");
        this$0.p();
    }
}
