/*
 * Loads today's water records from the Room database and shows their total in the fragment's water
 * view. doInIOThread queries the water DAO with today's date string. doInUIThread takes a list of
 * water records, sums the millilitres, updates the amount text and wave level, and stores the
 * total in AppState.
 */
package app.main.click.record.daily;

import android.widget.TextView;

import app.textutil.StringHelper;
import app.rx.task.RxTask;
import app.state.AppState;
import app.common.util.AppUtils;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordWaterView;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import java.util.List;

public class DailyRecordWaterLoadTask extends RxTask {

    public final DailyRecordFragment fragment;

    public DailyRecordWaterLoadTask(DailyRecordFragment dailyRecordFragment, Object obj) {
        super(obj);
        this.fragment = dailyRecordFragment;
    }

    @Override
    public Object doInIOThread(Object obj) {
        return DietPlanDB.Companion.getInstance().getWaterRecordDao()
                .getDayWater(AppUtils.todayString());
    }

    @Override
    public void doInUIThread(Object obj) {
        DailyRecordWaterView dailyRecordWaterView = this.fragment.waterView;
        // When the fragment has no water view, nothing is updated, including AppState.
        if (dailyRecordWaterView == null) {
            return;
        }
        int totalMl = 0;
        // A null result is treated as no records, giving 0 ml.
        if (obj != null) {
            // 只累计今天的喝水量
            for (WaterRecordDietPlanTable waterRecordDietPlanTable : (List<WaterRecordDietPlanTable>) obj) {
                // Entries are checked against today's string again, so records for other days are
                // left out even if the query returns them. For example, today's 250 and 500 give
                // 750.
                if (waterRecordDietPlanTable.getYearDay().equals(AppUtils.todayString())) {
                    totalMl += waterRecordDietPlanTable.getWaterml();
                }
            }
        }
        dailyRecordWaterView.currentAmount = totalMl;
        TextView textView = dailyRecordWaterView.targetText;
        StringBuilder sb = new StringBuilder();
        StringHelper.appendAndShow(sb, dailyRecordWaterView.currentAmount, "ml", textView);
        // Same truncating percentage as the day refresh: 750 ml of a 2000 ml target gives 37.
        int percent = (dailyRecordWaterView.currentAmount * 100) / dailyRecordWaterView.waterTarget;
        dailyRecordWaterView.updateWaveLevel(percent);
        // Other code reading AppState.todayWaterMl then sees this total.
        AppState.todayWaterMl = dailyRecordWaterView.currentAmount;
    }
}
