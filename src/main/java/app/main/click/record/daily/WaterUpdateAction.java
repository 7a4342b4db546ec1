package app.main.click.record.daily;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordWaterView;

import io.reactivex.functions.Action;

public class WaterUpdateAction implements Action {

    public WaterUpdateAction(DailyRecordWaterView view) {
    }

    @Override
    public void run() throws Exception {
        // Posts a null payload, so bus_water_update subscribers must not rely on the value. The
        // constructor view is ignored.
        LiveEventBus.get("bus_water_update").post(null);
    }
}
