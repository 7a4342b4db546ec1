/*
 * Handles the confirm button of a habit delete dialog. A click queues a HabitDeleteTask for the
 * habit captured at construction, passing the fragment along with it.
 */
package app.habit.activity.listener;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitFragment;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

import app.util.CommonUtils;

public final class DeleteHabitClickListener implements View.OnClickListener {
    public final HabitFragment fragment;
    /**
     * The habit is fixed when the listener is built, so each delete dialog needs its own instance.
     */
    public final HabitDietPlanTable table;

    @Override
    public final void onClick(View v) {
        CommonUtils.executeTask(new HabitDeleteTask(fragment, "", table));
    }

    public DeleteHabitClickListener(HabitFragment fragment, HabitDietPlanTable table) {
        this.fragment = fragment;
        this.table = table;
    }
}
