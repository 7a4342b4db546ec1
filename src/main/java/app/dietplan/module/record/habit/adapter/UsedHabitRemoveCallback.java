/*
 * Runs once DeleteDayRecordTask completes for a used habit, which happens when
 * UsedHabitSignClickListener undoes today's sign-in. It broadcasts the removal and then asks the
 * adapter to update that habit's sign count as a removal.
 */
package app.dietplan.module.record.habit.adapter;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.record.v2.adapter.UsedHabitAdapter;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

public final class UsedHabitRemoveCallback implements OnNoParamsListener {

    public final UsedHabitAdapter adapter;
    public final HabitUsedDietPlanTable usedHabit;

    public UsedHabitRemoveCallback(UsedHabitAdapter adapter, HabitUsedDietPlanTable neww) {
        this.adapter = adapter;
        usedHabit = neww;
    }

    @Override
    public void onCall() {
        UsedHabitAdapter adapter = this.adapter;
        HabitUsedDietPlanTable usedHabit = this.usedHabit;

        // The event carries no payload, so subscribers must re-read any state they need.
        LiveEventBus.get("bus_used_habit_sign_removed").post(null);
        // false marks this update as a removal, the counterpart of the true passed by
        // UsedHabitSignCallback.
        adapter.updateSignCount(usedHabit, false);
    }
}
