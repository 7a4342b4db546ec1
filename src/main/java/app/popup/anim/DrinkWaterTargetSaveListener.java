package app.popup.anim;

import android.view.View;

import app.store.cache.CacheManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;

import java.util.Iterator;

public final class DrinkWaterTargetSaveListener implements View.OnClickListener {
    public final Iterator iterator;
    public final DrinkWaterPopupView popup;

    public DrinkWaterTargetSaveListener(DrinkWaterPopupView drinkWaterPopupView, Iterator it) {
        this.popup = drinkWaterPopupView;
        this.iterator = it;
    }

    public final void onClick(View view) {
        DrinkWaterPopupView drinkWaterPopupView = this.popup;
        // The value cached and the one posted share the "Water_target" key and both are 1000, so
        // cache and observers agree.
        CacheManager.getNetworkCache().saveFloat("Water_target", 1000);
        LiveEventBus.get("Water_target").post(1000);
        int waterUnit = drinkWaterPopupView.waterUnit;
        // The unit is stored under its own key after the target.
        CacheManager.getNetworkCache().saveInt("Water_UNIT", waterUnit);
        throw null;
    }
}
