/*
 * Handles a confirm tap on the add-habit screen by delegating straight to
 * HabitAddActivity.saveHabit, the same call HabitAddSaveClickListener makes.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitAddActivity;

public final class HabitAddConfirmClickListener implements View.OnClickListener {

    public final HabitAddActivity activity;

    public HabitAddConfirmClickListener(HabitAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HabitAddActivity activity = this.activity;

        activity.saveHabit();
    }
}
