package app.month.view;

import com.github.mikephil.charting.data.Entry;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import java.util.Calendar;

/**
 * Fills a weekly chart entry. It converts the record's getDataTime() to a Calendar, and when
 * year-dash-WEEK_OF_YEAR (get(3)) equals the entry's key, it sets y to the record's water amount.
 * This is the same text WeekKeyFormatter builds.
 */
public final class WeekWaterCallback implements BodyWeightFragment.OnCallbackListener<WaterRecordDietPlanTable> {
	public static final WeekWaterCallback INSTANCE = new WeekWaterCallback();

	@Override
	public final void onCall(Entry entry, WaterRecordDietPlanTable waterRecordDietPlan) {
		WaterRecordDietPlanTable dietPlan = waterRecordDietPlan;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dietPlan.getDataTime());
		if (entry.getData().toString().equals(calendar.get(1) + "-" + calendar.get(3))) {
			entry.setY(dietPlan.getWaterml());
		}
	}
}
