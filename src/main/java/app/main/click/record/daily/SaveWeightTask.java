/*
 * Writes one weight row for a given timestamp on the IO thread and returns null. The UI step does
 * nothing, so any screen update must come from elsewhere.
 */
package app.main.click.record.daily;

import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;
import app.rx.task.RxTask;

import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

public class SaveWeightTask extends RxTask<Object, Object> {

    public final Float weightValue;
    public final long dateMillis;

    public SaveWeightTask(WeightValueCallback paramObject, Object param, Float value, long time) {
        super(param);
        this.weightValue = value;
        this.dateMillis = time;
    }

    @Override
    public Object doInIOThread(Object param) {
        WeightRecordDietPlanTable table = new WeightRecordDietPlanTable();
        // a value entered in half-kilo units is stored halved
        table.setWeight(CommonUtils.isHalfKiloUnit() ? weightValue / 2 : weightValue);
        // day and data_day get the same date string, both built from the one timestamp.
        table.setDay(DietPlanHelper.formatTimeWithPattern(dateMillis, "yyyy-MM-dd"));
        table.setData_day(DietPlanHelper.formatTimeWithPattern(dateMillis, "yyyy-MM-dd"));
        table.setTime(DietPlanHelper.formatTimeWithPattern(dateMillis, "HH:mm:ss"));
        // The raw millisecond timestamp is stored alongside the formatted strings.
        table.setDataTime(dateMillis);
        DietPlanDB.companion.getDatabase().getWeightRecordDao().addWeight1(table);
        return null;
    }

    @Override
    public void doInUIThread(Object result) {

    }
}
