/*
 * Observes the latest weight record and mirrors it into the fragment: the weight field is set from
 * the record, then the displayed weight text is redrawn.
 */
package app.fasting.timer;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

public class WeightObserver implements Observer {
    public final FastingPlanTimerFragment fragment;

    public WeightObserver(FastingPlanTimerFragment instance) {
        this.fragment = instance;
    }

    @Override
    public final void onChanged(Object obj) {
        FastingPlanTimerFragment fragment = this.fragment;
        WeightRecordDietPlanTable weightRecordEntity = (WeightRecordDietPlanTable) obj;
        int defaultIndex = FastingPlanTimerFragment.DEFAULT_INDEX;
        // falls back to 60 when no weight has been recorded yet
        fragment.weight = weightRecordEntity == null ? 60.0f : weightRecordEntity.getWeight();
        // Called after the field is assigned, so the redraw happens with the new value already in
        // place.
        fragment.updateWeightText();
    }

}
