/*
 * Loads, on the IO thread, the every-day-used habit rows up to a given date string. On the UI
 * thread it stores them on the fragment's habit view as todayHabitRecords and asks the view to
 * refresh its sign status.
 */
package app.main.click.record.daily;

import app.rx.task.RxTask;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordHabitView;
import com.ralredex.dietplan.repository.room.DietPlanDB;

import java.util.List;

public class EveryDayHabitLoadTask extends RxTask {
    public final DailyRecordFragment fragment;
    public final String date;

    /**
     * day is passed unchanged to the DAO query; the second argument goes to RxTask.
     */
    public EveryDayHabitLoadTask(final DailyRecordFragment paramListener, final Object paramObject, final String day) {
        super(paramObject);
        fragment = paramListener;
        date = day;
    }

    @Override
    public Object doInIOThread(Object param) {
        return DietPlanDB.companion.getDatabase().getHabitEveryDayUsedDao().getEveryDayUsedHabitUntilDate(date);
    }

    @Override
    public void doInUIThread(Object result) {
        final List habitEveryDayUsedDietPlanTables = (List) result;
        final DailyRecordFragment recordFragment = fragment;
        final DailyRecordHabitView habitView = recordFragment.habitView;
        // When the habit view is null the loaded list is dropped and nothing refreshes.
        if (habitView != null) {
            habitView.todayHabitRecords = habitEveryDayUsedDietPlanTables;
            habitView.refreshSignStatus();
        }
    }
}
