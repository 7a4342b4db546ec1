package app.fasting.timer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;

import io.reactivex.functions.Action;

/**
 * Posts a null event on "bus_water_update" so every observer of that key is notified.
 */
public class WaterUpdateAction implements Action {

    public WaterUpdateAction(FastingPlanTimerFragment fragment) {
    }

    @Override
    public void run() throws Exception {
        LiveEventBus.get("bus_water_update").post(null);
    }

}
