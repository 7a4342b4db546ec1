/*
 * Takes the loaded water record for a day, stores its millilitre total as drankAmount, and
 * refreshes the progress display.
 */
package app.main.water;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import io.reactivex.functions.Consumer;

public class WaterLoadConsumer implements Consumer {
    public final WaterDayDetailActivity activity;

    public WaterLoadConsumer(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        WaterDayDetailActivity activity = this.activity;
        WaterRecordDietPlanTable table = (WaterRecordDietPlanTable) obj;
        WaterDayDetailActivity.Navigator navigator = WaterDayDetailActivity.Companion;
        // For a null record, drankAmount keeps its old value and nothing is refreshed, unlike
        // WaterLoadErrorConsumer, which resets it to 0.
        if (table != null) {
            int waterml = table.getWaterml();
            activity.drankAmount = waterml;
            activity.refreshProgress();
        }
    }
}
