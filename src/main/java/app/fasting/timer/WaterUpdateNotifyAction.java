/*
 * Posts a null event to the LiveEventBus key bus_water_update each time it runs, which notifies
 * every observer of that key.
 */
package app.fasting.timer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;

import io.reactivex.functions.Action;

public class WaterUpdateNotifyAction implements Action {

    public WaterUpdateNotifyAction(FastingPlanTimerFragment instance) {
    }

    @Override
    public void run() throws Exception {
        LiveEventBus.get("bus_water_update").post(null);
    }

}
