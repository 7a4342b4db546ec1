/*
 * Reads the used habits from Room on the IO thread. On the UI thread it sets them on the
 * fragment's habit view, refreshes sign status, then sorts them in place and hands them to the
 * adapter.
 */
package app.main.click.record.daily;

import app.rx.task.RxTask;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordHabitView;
import com.ralredex.dietplan.repository.room.DietPlanDB;

import java.util.Collections;
import java.util.List;

public class UsedHabitLoadTask extends RxTask {

    public final DailyRecordFragment fragment;

    public UsedHabitLoadTask(final DailyRecordFragment paramObject, final Object param) {
        super(param);
        fragment = paramObject;
    }

    @Override
    public Object doInIOThread(Object param) {
        return DietPlanDB.companion.getDatabase().getHabitUsedDao().getUsedHabit();
    }

    @Override
    public void doInUIThread(Object result) {
        final List habitEveryDayUsedDietPlanTables = (List) result;
        DailyRecordFragment recordFragment = fragment;
        DailyRecordHabitView habitView = recordFragment.habitView;
        // A null habit view drops the result.
        if (habitView != null) {
            habitView.usedHabits = habitEveryDayUsedDietPlanTables;
            habitView.refreshSignStatus();
            // Without an adapter the list is stored unsorted and no list is shown.
            if (habitView.habitAdapter != null) {
                // refreshSignStatus has already run on the DAO order; the sort reorders that same
                // list, which usedHabits also refers to.
                Collections.sort(habitEveryDayUsedDietPlanTables, new HabitSortComparator(habitView));
                habitView.habitAdapter.setList(habitEveryDayUsedDietPlanTables);
            }
        }
    }
}
