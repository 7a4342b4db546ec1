/*
 * Closes the habit detail screen on any click by calling finish on the activity captured at
 * construction, ignoring which view was clicked.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final HabitDetailActivity activity;

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    public FinishOnClickListener(HabitDetailActivity activity) {
        this.activity = activity;
    }
}
