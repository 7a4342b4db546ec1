/*
 * Closes HabitAddActivity by calling finish on the activity passed in at construction whenever the
 * bound back control is tapped.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitAddActivity;

public final class HabitAddBackListener implements View.OnClickListener {

    public final HabitAddActivity activity;

    public HabitAddBackListener(HabitAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
