/*
 * Closes HabitDeleteActivity by calling finish on the activity passed in at construction whenever
 * the bound back control is tapped.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDeleteActivity;

public final class HabitDeleteBackListener implements View.OnClickListener {

    public final HabitDeleteActivity activity;

    public HabitDeleteBackListener(HabitDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
