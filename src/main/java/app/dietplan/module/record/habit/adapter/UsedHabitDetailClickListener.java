/*
 * Sends a tap on a used habit's row to the UsedHabitAdapter's item click listener as an onDetail
 * request for the record captured at bind time. Nothing happens if no listener is registered.
 */
package app.dietplan.module.record.habit.adapter;

import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.adapter.UsedHabitAdapter;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

public final class UsedHabitDetailClickListener implements View.OnClickListener {

    public final UsedHabitAdapter adapter;
    public final HabitUsedDietPlanTable usedHabit;

    public UsedHabitDetailClickListener(UsedHabitAdapter adapter, HabitUsedDietPlanTable neww) {
        this.adapter = adapter;
        usedHabit = neww;
    }

    @Override
    public void onClick(View view) {
        UsedHabitAdapter adapter = this.adapter;
        HabitUsedDietPlanTable usedHabit = this.usedHabit;

        //单击事件
        if (adapter.itemClickListener != null) {
            // The record passed is the one held since construction, so a row bound to another
            // habit needs a new listener instance.
            adapter.itemClickListener.onDetail(usedHabit);
        }
    }
}
