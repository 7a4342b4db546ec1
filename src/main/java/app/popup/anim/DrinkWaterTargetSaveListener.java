/*
 * Saves the drink water settings on confirm. The daily target from the wheel and the selected cup
 * amount are each written to the network cache and then posted on LiveEventBus under the same key.
 * If the reminder switch is on, its window and interval are stored in WaterNotifyHolder; otherwise
 * that holder is cleared. The popup is dismissed only after every write.
 */
package app.popup.anim;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.util.WaterNotifyHolder;

import app.store.cache.CacheManager;

import com.contrarywind.view.WheelView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.data.WaterDrinkNotifyData;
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
        // The value cached and the one posted share the "Water_target" key, so cache and
        // observers agree. Wheel index i stands for 1000 + 500 * i ml; every reader uses getInt.
        int target = 1000 + 500 * ((WheelView) drinkWaterPopupView.findViewById(R.id.wheelView)).getCurrentItem();
        CacheManager.getNetworkCache().saveInt("Water_target", target);
        LiveEventBus.get("Water_target").post(target);
        int waterUnit = drinkWaterPopupView.getSelectedAmount();
        // The unit follows the target's pattern, cached first and then posted, so later readers
        // and current observers get the same value.
        CacheManager.getNetworkCache().saveInt("Water_UNIT", waterUnit);
        LiveEventBus.get("Water_UNIT").post(waterUnit);
        // With the reminder switched on, its window and interval are kept for the next opening.
        if (((SwitchCompat) drinkWaterPopupView.findViewById(R.id.switch_remind)).isChecked()) {
            String start = ((TextView) drinkWaterPopupView.findViewById(R.id.tv_start_time)).getText().toString();
            String end = ((TextView) drinkWaterPopupView.findViewById(R.id.tv_end_time)).getText().toString();
            // The interval keeps only its number because the unit suffix is removed.
            String interval = ((TextView) drinkWaterPopupView.findViewById(R.id.tv_forge_interval)).getText().toString().replace("小时", "");
            WaterNotifyHolder.waterNotifyData = new WaterDrinkNotifyData(start, end, interval);
            // Only the window is cached, joined as "start-end", for example "08:00-22:00"; the
            // interval is kept only in WaterNotifyHolder.
            CacheManager.getNetworkCache().saveString("update_water_time", start + "-" + end);
        } else {
            // With the switch off, anyone reading waterNotifyData afterwards sees null.
            WaterNotifyHolder.waterNotifyData = null;
        }
        // Dismiss comes last, after every cache write and event post.
        drinkWaterPopupView.dismiss();
    }
}
