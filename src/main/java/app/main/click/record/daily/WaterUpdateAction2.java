package app.main.click.record.daily;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordWaterView;

import io.reactivex.functions.Action;

public class WaterUpdateAction2 implements Action {

    public WaterUpdateAction2(DailyRecordWaterView view) {
    }

    @Override
    public void run() throws Exception {
        // Posts null on bus_water_update, and listeners only learn that water changed. The view
        // argument is unused.
        LiveEventBus.get("bus_water_update").post(null);
    }
}
