/*
 * Inserts one diet-plan record through the record DAO in doInIOThread and hands that same record
 * object to the optional one-argument listener in doInUIThread.
 */
package app.dietplan.task;

import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;

import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

public final class InsertDorvoNorTask extends RxTask<Object, Object> {

    public final OnOneParamsListener listener;
    public final DietPlanRecordDietPlanTable recordTable;

    public InsertDorvoNorTask(Object key, OnOneParamsListener onOneParamsListener,DietPlanRecordDietPlanTable recordTable) {
        super(key);
        this.listener = onOneParamsListener;
        this.recordTable = recordTable;
    }

    @Override
    public Object doInIOThread(Object key) {
        DietPlanHelper.getRecordDao().insert(recordTable);
        return null;
    }

    @Override
    public void doInUIThread(Object key) {
        if(listener == null){
            return;
        }
        // The listener gets recordTable itself, not a value read back from the database.
        listener.onCall(recordTable);
    }
}
