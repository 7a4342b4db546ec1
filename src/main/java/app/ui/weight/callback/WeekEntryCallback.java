/*
 * Fills a chart entry keyed by year and week with a record's weight when the record falls in that
 * week.
 */
package app.ui.weight.callback;

import com.github.mikephil.charting.data.Entry;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class WeekEntryCallback implements BodyWeightFragment.OnCallbackListener {
  public final Calendar calendar;


  @Override
  public final void onCall(Entry entry, Object model1) {
    WeightRecordDietPlanTable t = (WeightRecordDietPlanTable) model1;
    int tag = BodyWeightFragment.ZERO_INDEX;
    calendar.setTimeInMillis(t.getDataTime());
    // WEEK_OF_YEAR depends on the calendar's first-day-of-week setting, so the key for a record
    // near a week boundary can vary by locale. A match replaces the key string with the record.
    if (Intrinsics.areEqual(entry.getData(), calendar.get(java.util.Calendar.YEAR) + "-" + calendar.get(java.util.Calendar.WEEK_OF_YEAR))) {
      entry.setY(t.getWeight());
      entry.setData(t);
    }
  }

  public WeekEntryCallback(Calendar calendar) {
    this.calendar = calendar;
  }
}
