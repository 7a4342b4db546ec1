/*
 * Relays a tap on the delete control of a HabitDeleteAdapter row to that adapter's item click
 * listener. It hands over the used-habit record captured at bind time, and the tap is dropped if
 * no listener is registered.
 */
package app.dietplan.module.record.habit.adapter;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.adapter.HabitDeleteAdapter;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

public final class HabitDeleteClickListener implements View.OnClickListener {

    public final HabitDeleteAdapter adapter;
    public final HabitUsedDietPlanTable habit;

    public HabitDeleteClickListener(HabitDeleteAdapter adapter, HabitUsedDietPlanTable neww) {
        this.adapter = adapter;
        habit = neww;
    }

    @Override
    public void onClick(View view) {
        HabitDeleteAdapter adapter = this.adapter;
        HabitUsedDietPlanTable habit = this.habit;

        //单击按钮
        if (adapter.itemClickListener != null) {
            // One such listener is HabitDeleteItemClickListener, which asks for confirmation
            // before anything is removed.
            adapter.itemClickListener.onDeleteHabit(habit);
        }
    }
}
