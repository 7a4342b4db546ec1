/*
 * On a change, passes the value, cast to a weight row, to the weight view's showRecord when that
 * view exists.
 */
package app.main.click.record.daily;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordWeightView;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

public class WeightObserver implements Observer {

    public final DailyRecordFragment fragment;

    public WeightObserver(DailyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        DailyRecordWeightView dailyRecordWeightView = fragment.weightView;
        if (dailyRecordWeightView != null) {
            WeightRecordDietPlanTable table = (WeightRecordDietPlanTable) value;
            if (table != null)
                table.getWeight();
            // A null row is still passed on, so showRecord gets null when there is no record.
            dailyRecordWeightView.showRecord(table);
        }
    }
}
