/*
 * Saves one habit as used and then refreshes the habit fragment. doInIOThread copies the habit's
 * id, name, type, priority and resource fields into a new HabitUsedDietPlanTable, stamps it with
 * the current day and time, and inserts it. doInUIThread then calls loadHabitList so the list
 * reflects the new entry.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitFragment;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;

public class SaveUsedHabitTask extends RxTask<Object, Object> {
    public final HabitFragment fragment;
    public final HabitDietPlanTable table;
    public SaveUsedHabitTask(HabitFragment fragment, Object lifecycleOwner, HabitDietPlanTable table) {
        super(lifecycleOwner);
        this.fragment = fragment;
        this.table = table;
    }

    @Override
    public Object doInIOThread(Object data) {
        HabitUsedDietPlanTable habitUsedDietPlanTable = new HabitUsedDietPlanTable();
        habitUsedDietPlanTable.setHabitId(table.getHabitId());
        // The day string and the millisecond time come from two separate clock reads, so they can
        // differ by a few milliseconds.
        habitUsedDietPlanTable.setTimeUsed(DietPlanHelper.formatDay(System.currentTimeMillis()));
        habitUsedDietPlanTable.setTimeUsedLong(System.currentTimeMillis());
        habitUsedDietPlanTable.setHabitName(table.getHabitName());
        habitUsedDietPlanTable.setType(table.getType());
        habitUsedDietPlanTable.setPriority(table.getPriority());
        habitUsedDietPlanTable.setHabitRes(table.getHabitRes());
        habitUsedDietPlanTable.setHabitResType(table.getHabitResType());
        DietPlanDB.Companion.getInstance().getHabitUsedDao().addUsedHabit(habitUsedDietPlanTable);

        // Null is returned because the UI step uses no IO result; it needs only the fragment.
        return null;
    }

    @Override
    public void doInUIThread(Object data) {
        fragment.loadHabitList();
    }
}
