package app.main.click.record.daily;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.functions.Action;

/**
 * Posts a null event on "bus_water_update" so every observer of that key is notified.
 */
public class WaterUpdateAction implements Action {

    @Override
    public void run() throws Exception {
        // Posts a null payload, so bus_water_update subscribers must not rely on the value.
        LiveEventBus.get("bus_water_update").post(null);
    }
}
