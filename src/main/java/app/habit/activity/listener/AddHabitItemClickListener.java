/*
 * Records a tapped habit as used and logs an analytics event. onAddHabit hands the habit to a
 * SaveUsedHabitTask, which writes it to the database and then reloads this fragment's list.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.adapter.HabitListAdapter;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitFragment;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

public final class AddHabitItemClickListener implements HabitListAdapter.OnItemClickListener {
    public final HabitFragment fragment;

    @Override
    public final void onAddHabit(HabitDietPlanTable table) {
        CommonUtils.executeTask(new SaveUsedHabitTask(fragment, "", table));

        // Type 1 habits log one event name and every other type logs another. The event is sent
        // right after the save task is queued, without waiting for it to finish.
        if (table.getType() == 1) {
            DietPlanHelper.trackEvent("jl_xg_tjrm_add");
        } else {
            DietPlanHelper.trackEvent("jl_xg_tjzdy_add");
        }
    }

    public AddHabitItemClickListener(HabitFragment fragment) {
        this.fragment = fragment;
    }
}
