/*
 * Removes one habit from the Room database off the main thread, then reloads the fragment's habit
 * list on the UI thread.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitFragment;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

import app.rx.task.RxTask;

public class HabitDeleteTask extends RxTask<Object, Object> {

    public final HabitFragment fragment;
    public final HabitDietPlanTable habit;

    public HabitDeleteTask(HabitFragment fragment, Object tag, HabitDietPlanTable habit) {
        super(tag);
        this.fragment = fragment;
        this.habit = habit;
    }

    @Override
    public Object doInIOThread(Object t) {
        DietPlanDB.Companion companion = DietPlanDB.Companion;
        // Rows are deleted through the habit, used-habit and every-day-used DAOs, all keyed by the
        // same habit id. Nothing is returned, so doInUIThread receives null.
        companion.getInstance().getHabitDao().deleteHabit(habit.getHabitId());
        companion.getInstance().getHabitUsedDao().delete(habit.getHabitId());
        companion.getInstance().getHabitEveryDayUsedDao().delete(habit.getHabitId());
        return null;
    }

    @Override
    public void doInUIThread(Object t) {
        fragment.loadHabitList();
    }
}
