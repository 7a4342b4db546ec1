/*
 * Finishes the description edit activity when the bound view is tapped; no text is saved on this
 * path.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDescEditActivity;

public final class HabitDescCloseListener implements View.OnClickListener {

    public final HabitDescEditActivity activity;

    public HabitDescCloseListener(HabitDescEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
