/*
 * Fills a chart entry keyed by year and month with a record's weight when the record falls in that
 * month.
 */
package app.ui.weight.callback;

import com.github.mikephil.charting.data.Entry;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class MonthEntryCallback implements BodyWeightFragment.OnCallbackListener {
  public final Calendar calendar;


  @Override
  public final void onCall(Entry entry, Object model1) {
    WeightRecordDietPlanTable t = (WeightRecordDietPlanTable) model1;
    int tag = BodyWeightFragment.ZERO_INDEX;
    // The one calendar is reused and reset from each record's dataTime.
    calendar.setTimeInMillis(t.getDataTime());
    // Calendar.MONTH counts from 0, so a March record yields a key ending in "-2". After a match,
    // the entry's data becomes the record instead of the key string.
    if (Intrinsics.areEqual(entry.getData(), calendar.get(java.util.Calendar.YEAR) + "-" + calendar.get(java.util.Calendar.MONTH))) {
      entry.setY(t.getWeight());
      entry.setData(t);
    }
  }

  public MonthEntryCallback(Calendar calendar) {
    this.calendar = calendar;
  }
}
