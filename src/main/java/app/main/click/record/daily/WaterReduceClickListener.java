/*
 * On click, logs "ds_ys_reduce" and, if the view's current amount is positive, inserts a water row
 * with a negative amount. The insert runs on the IO scheduler, and WaterUpdateAction gets the
 * result on the main thread.
 */
package app.main.click.record.daily;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordWaterView;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

public final class WaterReduceClickListener implements View.OnClickListener {
    public final DailyRecordWaterView waterView;

    @Override
    public final void onClick(View paramView) {
        DailyRecordWaterView waterView = this.waterView;
        DietPlanHelper.trackEvent("ds_ys_reduce");
        // At zero or below nothing is written, though the event is still logged.
        if (waterView.currentAmount > 0) {
            int amount = waterView.waterUnit;
            // never reduce the day's total below zero
            int increase = waterView.currentAmount - amount < 0 ? -waterView.currentAmount : -amount;
            long datetime = System.currentTimeMillis();
            WaterRecordDietPlanTable record = new WaterRecordDietPlanTable();
            record.setYearDay(DietPlanHelper.formatTimeWithPattern(datetime, "yyyy-MM-dd"));
            record.setDataTime(datetime);
            // The negative amount goes into the same field that adds fill with positive values.
            record.setWaterml(increase);
            DietPlanDB.companion.getDatabase()
                    .getWaterRecordDao()
                    .addWeight(record)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new WaterUpdateAction());
        }
    }

    public WaterReduceClickListener(DailyRecordWaterView waterView) {
        this.waterView = waterView;
    }
}
