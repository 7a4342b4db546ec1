/*
 * Refreshes AppState.todayWaterMl from the database. The IO step formats the current time as a
 * yyyy-MM-dd key, asks the water record DAO for that day's summed record and stores its
 * millilitres. The UI step does nothing.
 */
package app.widget.drink;

import app.rx.task.RxTask;
import app.dietplan.util.DietPlanHelper;
import app.state.AppState;

import com.ralredex.dietplan.module.widget.DrinkFastingWidgetProvider;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

public class LoadTodayWaterTask extends RxTask<Object, Object> {

    /**
     * The provider argument is ignored; only ctx is passed on to RxTask.
     */
    public LoadTodayWaterTask(DrinkFastingWidgetProvider drinkFastingWidgetProvider, Object ctx) {
        super(ctx);
    }

    @Override
    public Object doInIOThread(Object ctx) {
        String dateFormat = DietPlanHelper.formatTimeWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        WaterRecordDietPlanTable data = DietPlanDB.Companion.getDbOrMemory().getWaterRecordDao().queryCurrentDaySumWater1(dateFormat);
        // A null result is stored as 0, so AppState's initial -1 is replaced either way.
        AppState.todayWaterMl = data == null ? 0 : data.getWaterml();
        return null;
    }

    @Override
    public void doInUIThread(Object result) {
    }
}
