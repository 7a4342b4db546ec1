/*
 * Fills a monthly chart entry. It converts the record's getDataTime() to a Calendar, and when
 * year-dash-zero-based-month equals the entry's key, it sets y to the record's water amount. The
 * text matches MonthKeyFormatter's, so the two formats must stay in step.
 */
package app.month.view;

import com.github.mikephil.charting.data.Entry;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import java.util.Calendar;

public final class MonthWaterCallback implements BodyWeightFragment.OnCallbackListener<WaterRecordDietPlanTable> {
    public static final MonthWaterCallback INSTANCE = new MonthWaterCallback();

    @Override
    public final void onCall(Entry entry, WaterRecordDietPlanTable any) {
        WaterRecordDietPlanTable dietPlan = any;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dietPlan.getDataTime());
        if (entry.getData().toString().equals(calendar.get(1) + "-" + calendar.get(2))) {
            entry.setY(dietPlan.getWaterml());
        }
    }
}
