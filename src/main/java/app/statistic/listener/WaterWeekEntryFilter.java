/*
 * Stateless shared callback for the weekly water chart. It writes a water record's millilitres
 * into a chart entry's Y value when the entry's data key equals the record's year and week of
 * year.
 */
package app.statistic.listener;

import com.github.mikephil.charting.data.Entry;
import com.ralredex.dietplan.module.main.statistic.StatisticWaterDataView;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class WaterWeekEntryFilter implements BodyWeightFragment.OnCallbackListener {
    public static final WaterWeekEntryFilter INSTANCE = new WaterWeekEntryFilter();

    @Override
    public final void onCall(Entry entry, Object param) {
        WaterRecordDietPlanTable water = (WaterRecordDietPlanTable) param;
        int defaultFlag = StatisticWaterDataView.DEFAULT_FLAG;
        int waterMl = water.component2();
        long dataTime = water.component4();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(dataTime);
        Object entryData = entry.getData();
        // entry key is "year-weekOfYear"
        if (Intrinsics.areEqual(entryData.toString(), instance.get(1) + "-" + instance.get(3))) {
            // Matching sets the Y value rather than adding to it, so a later matching record
            // replaces an earlier one.
            entry.setY(waterMl);
        }
    }
}
