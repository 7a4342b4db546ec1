/*
 * Sets a day-keyed chart entry's y to a record's weight when the entry's key text equals the
 * record's day.
 */
package app.ui.weight.callback;

import com.github.mikephil.charting.data.Entry;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import kotlin.jvm.internal.Intrinsics;

public final class WeightEntryUpdateCallback implements BodyWeightFragment.OnCallbackListener {
  public static final WeightEntryUpdateCallback instance = new WeightEntryUpdateCallback();

  @Override
  public final void onCall(Entry entry, Object o) {
    WeightRecordDietPlanTable t = (WeightRecordDietPlanTable) o;
    int tag = BodyWeightFragment.ZERO_INDEX;
    if (Intrinsics.areEqual(entry.getData().toString(), t.getDay())) {
      entry.setY(t.getWeight());
      // The key is written back as the day string, so later records for the same day still match
      // and the last one wins.
      entry.setData(t.getDay());
    }
  }
}
