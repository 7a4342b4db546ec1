/*
 * Forwards a tap on a habit row's add control to the adapter's item click listener, passing the
 * habit captured when the row was bound. The tap does nothing while no listener is set or while
 * the habit reports itself as already used.
 */
package app.dietplan.module.record.habit.adapter;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.adapter.HabitListAdapter;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

public final class HabitAddClickListener implements View.OnClickListener {

    public final HabitListAdapter adapter;
    public final HabitDietPlanTable habit;

    public HabitAddClickListener(HabitListAdapter adapter, HabitDietPlanTable neww) {
        this.adapter = adapter;
        habit = neww;
    }

    @Override
    public void onClick(View view) {
        HabitListAdapter adapter = this.adapter;
        HabitDietPlanTable habit = this.habit;

        //被选中后无法操作
        if (adapter.itemClickListener != null && !habit.isUsed()) {
            adapter.itemClickListener.onAddHabit(habit);
        }
    }
}
