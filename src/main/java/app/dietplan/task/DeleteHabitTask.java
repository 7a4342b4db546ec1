/*
 * Deletes a habit by id in doInIOThread from two places, first the used-habit DAO and then its
 * per-day records, and calls the optional listener from doInUIThread.
 */
package app.dietplan.task;

import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

import app.rx.task.RxTask;

/**
 * 删除健康习惯
 */
public final class DeleteHabitTask extends RxTask<Object, Object> {

    public final long habitId;

    public final OnNoParamsListener listener;

    public DeleteHabitTask(Object key, long habitId, OnNoParamsListener onNoParamsListener) {
        super(key);
        this.habitId = habitId;
        this.listener = onNoParamsListener;
    }

    @Override
    public Object doInIOThread(Object key) {
        DietPlanDB.INSTANCE.getDatabase().getHabitUsedDao().delete(habitId);
        // Uses the same habitId as the line above, so the habit's day-by-day rows are cleared
        // along with the habit itself.
        DietPlanDB.INSTANCE.getDatabase().getHabitEveryDayUsedDao().deleteUsedHabitRecord(habitId);
        return null;
    }

    @Override
    public void doInUIThread(Object key) {
        if (listener != null) {
            listener.onCall();
        }
    }
}
