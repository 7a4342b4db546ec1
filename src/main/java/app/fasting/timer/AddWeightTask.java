/*
 * Saves one weight record to the Room database off the main thread: the record is given at
 * construction, written in doInIOThread, and nothing further happens on the UI thread.
 */
package app.fasting.timer;

import app.rx.task.RxTask;

import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

public class AddWeightTask extends RxTask<Object, Object> {
    public final WeightRecordDietPlanTable weightRecord;

    public AddWeightTask(WeightValueCallback callback, Object param, WeightRecordDietPlanTable weightRecordEntity) {
        super(param);
        this.weightRecord = weightRecordEntity;
    }

    @Override
    public Object doInIOThread(Object obj) {
        DietPlanDB.Companion.getInstance().getWeightRecordDao().addWeight1(weightRecord);
        return null;
    }

    @Override
    public void doInUIThread(Object obj) {
    }
}
