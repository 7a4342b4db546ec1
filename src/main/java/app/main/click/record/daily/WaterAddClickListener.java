/*
 * On click, logs "ds_ys_add" and inserts one water row stamped with the current time. The row's
 * amount is the view's waterUnit. The insert runs on the IO scheduler, and WaterUpdateAction gets
 * the result on the main thread.
 */
package app.main.click.record.daily;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordWaterView;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

public final class WaterAddClickListener implements View.OnClickListener {

    public final DailyRecordWaterView waterView;

    @Override
    public final void onClick(View paramView) {
        DailyRecordWaterView waterView = this.waterView;
        DietPlanHelper.trackEvent("ds_ys_add");
        long datetime = System.currentTimeMillis();
        WaterRecordDietPlanTable record = new WaterRecordDietPlanTable();
        record.setYearDay(DietPlanHelper.formatTimeWithPattern(datetime, "yyyy-MM-dd"));
        record.setDataTime(datetime);
        // Adds store a positive amount; the reduce listener writes negative amounts into the same
        // field.
        record.setWaterml(waterView.waterUnit);
        // subscribeOn keeps the insert off the main thread, and observeOn returns the completion
        // to it for UI work.
        DietPlanDB.companion.getDatabase()
                .getWaterRecordDao()
                .addWeight(record)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WaterUpdateAction());
    }

    public WaterAddClickListener(DailyRecordWaterView waterView) {
        this.waterView = waterView;
    }
}
