/*
 * Builds one DayRecordData for the fragment's current date on the IO thread and hands it to the UI
 * thread. It reads three Room DAOs: the day's LocalDorvoNor row, the current weight row and that
 * day's water row. The UI step passes the record and this task to DailyRecordRefreshRunnable
 * through the host activity's runOnUiThread.
 */
package app.main.click.record.daily;

import app.diet.plan.data.bean.record.DayRecordData;
import app.rx.task.RxTask;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

public class DayDataLoadTask extends RxTask {

    public final DailyRecordFragment fragment;

    /**
     * The second argument goes unchanged to RxTask; the fragment is kept so both thread steps can
     * read its currentDate and activity.
     */
    public DayDataLoadTask(final DailyRecordFragment paramObject, final Object param) {
        super(param);
        this.fragment = paramObject;
    }

    @Override
    public Object doInIOThread(Object param) {
        // Created before the try so a record carrying the date is returned even when a query
        // throws.
        final DayRecordData dayRecord = new DayRecordData(fragment.currentDate);
        try {
            final DietPlanDB.Companion companion = DietPlanDB.companion;
            final LocalDorvoNorDietPlanTable byDay = companion.getDatabase().getLocalDorvoNorDao().findByDay(fragment.currentDate);
            final WeightRecordDietPlanTable currentWeight1 = companion.getDatabase().getWeightRecordDao().getCurrentWeight1();
            final WaterRecordDietPlanTable dayData = companion.getDatabase().getWaterRecordDao().getDayData(fragment.currentDate);
            // All three fields are assigned only after all three queries finish, so an exception
            // in any query leaves none of them set.
            dayRecord.dorvoNor = byDay;
            dayRecord.weightRecord = currentWeight1;
            dayRecord.waterRecord = dayData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayRecord;
    }

    @Override
    public void doInUIThread(Object result) {
        final DayRecordData dayRecord = (DayRecordData) result;
        fragment.getActivity().runOnUiThread(new DailyRecordRefreshRunnable(this, dayRecord));
    }
}
