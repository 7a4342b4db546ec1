/*
 * Async task that empties every table of the app database in its IO step; the UI step does nothing
 * and the activity argument is not kept.
 */
package dietplan.settings.listeners;

import com.ralredex.dietplan.module.settings.SettingActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;

import app.rx.task.RxTask;

/**
 * 重置数据库异步任务.
 */
public class ClearDatabaseTask extends RxTask<Object, Object> {

    public ClearDatabaseTask(SettingActivity activity, Object initialValue) {
        super(initialValue);
    }

    @Override
    public Object doInIOThread(Object work) {
        // Runs off the main thread because the IO callback handles it; the null return is what
        // reaches doInUIThread.
        DietPlanDB.Companion.getInstance().clearAllTables();
        return null;
    }

    @Override
    public void doInUIThread(Object result) {

    }
}
