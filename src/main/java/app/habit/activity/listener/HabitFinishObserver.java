/*
 * LiveData observer that finishes the detail activity whenever a value is emitted. The value
 * itself is ignored, so even a null post closes the screen.
 */
package app.habit.activity.listener;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;

public class HabitFinishObserver implements Observer<Object> {

    public final HabitDetailActivity activity;

    public HabitFinishObserver(HabitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        activity.finish();
    }
}
