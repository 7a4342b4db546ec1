/*
 * Forwards a save tap on the add-habit screen to HabitAddActivity.saveHabit. It behaves the same
 * as HabitAddConfirmClickListener, so either one can be attached to a save control.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitAddActivity;

public final class HabitAddSaveClickListener implements View.OnClickListener {

    public final HabitAddActivity activity;

    public HabitAddSaveClickListener(HabitAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final HabitAddActivity activity = this.activity;

        activity.saveHabit();
    }
}
