/*
 * Copies a water record's volume onto a chart entry when both fall in the same year and week, with
 * the entry's data string as the key.
 */
package dietplan.chart.formatters;

import com.github.mikephil.charting.data.Entry;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import java.util.Calendar;

/**
 * 按周匹配饮水记录回调.
 */
public final class WaterRecordDayCallback implements BodyWeightFragment.OnCallbackListener {

    /**
     * 单例对象.
     */
    public static final WaterRecordDayCallback INSTANCE = new WaterRecordDayCallback();

    @Override
    public final void onCall(Entry entry, Object o) {
        // The passed object must be a WaterRecordDietPlanTable, or the cast throws
        // ClassCastException.
        WaterRecordDietPlanTable record = (WaterRecordDietPlanTable) o;
        int water = record.component2();
        long time = record.component4();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The key is unpadded: week 7 gives the year followed by "-7", and WEEK_OF_YEAR follows
        // the default locale's week rules.
        String calWeek = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.WEEK_OF_YEAR);
        // Entries with no match keep their current Y; getData must not be null.
        if (entry.getData().toString().equals(calWeek)) {
            entry.setY(water);
        }
    }
}
