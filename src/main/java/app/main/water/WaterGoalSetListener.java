/*
 * Applies a new water target: it saves the value under "Water_target" in the network cache,
 * updates the activity, and then posts the value on the LiveEventBus channel of the same name
 * after 100 ms.
 */
package app.main.water;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

import app.store.cache.CacheManager;

public class WaterGoalSetListener implements OnOneParamsListener {
    public final WaterDayDetailActivity activity;

    public WaterGoalSetListener(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }

    @Override
    public void onCall(Object num) {
        // An argument that is not an Integer throws ClassCastException here, before anything is
        // saved or posted.
        Integer num2 = (Integer) num;
        WaterDayDetailActivity activity = this.activity;
        int intValue = num2.intValue();
        CacheManager.getNetworkCache().saveInt("Water_target", intValue);
        activity.setTargetAmount(intValue);

        LiveEventBus.get("Water_target").postDelay(Integer.valueOf(num2.intValue()), 100L);
    }
}
