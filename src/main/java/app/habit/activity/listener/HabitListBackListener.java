/*
 * Closes HabitListActivity by calling finish on the stored activity whenever the back control it
 * is attached to is tapped.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitListActivity;

public final class HabitListBackListener implements View.OnClickListener {

    public final HabitListActivity activity;

    public HabitListBackListener(HabitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
