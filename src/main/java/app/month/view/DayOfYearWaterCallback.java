/*
 * Fills a daily chart entry: when the entry's key text equals the record's getYearDay() value, y
 * becomes the record's water amount. getYearDay must therefore produce the same text as the key
 * the entry was built with.
 */
package app.month.view;

import com.github.mikephil.charting.data.Entry;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

public final class DayOfYearWaterCallback implements BodyWeightFragment.OnCallbackListener<WaterRecordDietPlanTable> {
	public static final DayOfYearWaterCallback INSTANCE = new DayOfYearWaterCallback();

	@Override
	public final void onCall(Entry entry, WaterRecordDietPlanTable waterRecordDietPlan) {
		WaterRecordDietPlanTable dietPlan = waterRecordDietPlan;
		if (entry.getData().toString().equals(dietPlan.getYearDay())) {
			entry.setY(dietPlan.getWaterml());
		}
	}
}
