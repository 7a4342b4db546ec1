/*
 * Deletes day records in doInIOThread by passing dayTime and dayKey together to the every-day-used
 * DAO's deleteDayRecord, then calls the optional no-argument listener from doInUIThread.
 */
package app.dietplan.task;

import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

import app.rx.task.RxTask;

/**
 * 删除指定记录
 */
public final class DeleteDayRecordTask extends RxTask<Object, Object> {

    public final long dayTime;

    public final String dayKey;

    public final OnNoParamsListener listener;

    public DeleteDayRecordTask(Object key, long dayTime, String dayKey, OnNoParamsListener onNoParamsListener) {
        super(key);
        this.dayTime = dayTime;
        this.dayKey = dayKey;
        this.listener = onNoParamsListener;
    }

    @Override
    public Object doInIOThread(Object key) {
        DietPlanDB.INSTANCE.getDatabase().getHabitEveryDayUsedDao().deleteDayRecord(dayTime,dayKey);
        return null;
    }

    @Override
    public void doInUIThread(Object key) {
        // A null listener is tolerated; the deletion still happens but no callback fires.
        if (listener != null) {
            listener.onCall();
        }
    }
}
