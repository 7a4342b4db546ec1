/*
 * Handles the record delivered after a fast ends. It makes that record the fragment's current one,
 * may schedule the fasting detail screen, and always refreshes the timer manager.
 */
package app.fasting.timer;

import android.view.View;
import android.widget.TextView;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

public class FastingRecordCallback implements OnOneParamsListener {
    public final FastingPlanTimerFragment fragment;
    public final DietPlanRecordDietPlanTable record;
    public final boolean isFinish;
    public final long startTime;

    public FastingRecordCallback(FastingPlanTimerFragment instance, DietPlanRecordDietPlanTable record, boolean isFinish, long startTime) {
        this.fragment = instance;
        this.record = record;
        this.isFinish = isFinish;
        this.startTime = startTime;
    }

    @Override
    public void onCall(Object obj) {
        DietPlanRecordDietPlanTable record = (DietPlanRecordDietPlanTable) obj;
        fragment.currentRecord = record;
        // The duration comes from the record captured at construction, not the one passed in; the
        // received record is only what the detail screen shows.
        long duration = this.record.getEndEatTime() - this.record.getStartEatTime();
        // the detail page is only opened for fasts of at least two hours
        if (duration >= 2 * 60 * 60 * 1000) {
            View view = fragment.getView();
            if (view != null) {
                ((TextView) view.findViewById(R.id.tv_finish_detail_desc)).postDelayed(new StartDetailRunnable(this, record, duration), 500L);
            }
        }
        fragment.planTimerManager.refresh();
    }
}
