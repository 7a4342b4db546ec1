/*
 * Closes HabitStatisticActivity by calling finish on the activity passed in at construction when
 * its back control is tapped.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticActivity;

public final class HabitStatisticBackListener implements View.OnClickListener {

    public final HabitStatisticActivity activity;

    public HabitStatisticBackListener(HabitStatisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
