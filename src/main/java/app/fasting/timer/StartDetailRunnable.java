/*
 * Opens the fasting detail activity after the delay posted by FastingRecordCallback. It combines
 * the record and duration it was given with that callback's finish flag and start time, and starts
 * the activity from the callback's fragment.
 */
package app.fasting.timer;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

public class StartDetailRunnable implements Runnable {
    public final FastingRecordCallback callback;
    public final DietPlanRecordDietPlanTable record;
    public final long duration;

    public StartDetailRunnable(FastingRecordCallback callback, DietPlanRecordDietPlanTable record, long duration) {
        this.callback = callback;
        this.record = record;
        this.duration = duration;
    }

    @Override
    public final void run() {
        FastingRecordCallback callback = this.callback;
        Fragment fragment = callback.fragment;
        DietPlanRecordDietPlanTable record = this.record;
        boolean isFinish = callback.isFinish;
        long startTime = callback.startTime;
        long duration = this.duration;
        int defaultIndex = FastingPlanTimerFragment.DEFAULT_INDEX;
        // The detail activity receives the extras id, isFinish, startFastingTime and
        // fastingDuration. The duration is in milliseconds and, as checked by the callback, at
        // least 7,200,000.
        Intent intent = new Intent(fragment.getContext(), DietPlanFastingDetailActivity.class);
        intent.putExtra("id", record.getRecordId());
        intent.putExtra("isFinish", isFinish);
        intent.putExtra("startFastingTime", startTime);
        intent.putExtra("fastingDuration", duration);
        fragment.startActivity(intent);
    }

}
