/*
 * Copies a water record's volume onto a chart entry when both fall in the same year and month,
 * with the entry's data string as the key.
 */
package dietplan.chart.formatters;

import com.github.mikephil.charting.data.Entry;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import java.util.Calendar;

/**
 * 按月匹配饮水记录回调.
 */
public final class WaterRecordMonthCallback implements BodyWeightFragment.OnCallbackListener {

    /**
     * 单例对象.
     */
    public static final WaterRecordMonthCallback INSTANCE = new WaterRecordMonthCallback();

    @Override
    public final void onCall(Entry entry, Object o) {
        // The passed object must be a WaterRecordDietPlanTable, or the cast throws
        // ClassCastException.
        WaterRecordDietPlanTable record = (WaterRecordDietPlanTable) o;
        int water = record.component2();
        long time = record.component4();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH is zero-based and not padded, so January gives the year followed by "-0";
        // entry data must use the same form.
        String calMonth = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH);
        // Only a matching entry gets the volume; others keep their current Y, and getData must not
        // be null.
        if (entry.getData().toString().equals(calMonth)) {
            entry.setY(water);
        }
    }
}
