/*
 * Wraps one insert of a daily habit-use row as an RxTask: doInIOThread writes the given table
 * through the every-day-used DAO and returns null, and doInUIThread only signals completion to the
 * optional listener.
 */
package app.dietplan.task;

import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

import app.rx.task.RxTask;

public final class AddHabitRecordTask extends RxTask<Object, Object> {

    public final HabitEveryDayUsedDietPlanTable table;
    public final OnNoParamsListener listener;

    public AddHabitRecordTask(Object key,HabitEveryDayUsedDietPlanTable table,OnNoParamsListener listener) {
        super(key);
        this.table = table;
        this.listener = listener;
    }

    @Override
    public Object doInIOThread(Object key) {
        DietPlanDB.INSTANCE.getDatabase().getHabitEveryDayUsedDao().addUsedHabit(table);
        return null;
    }

    @Override
    public void doInUIThread(Object key) {
        // A null listener is allowed and just means nobody is told when the insert is done.
        if(listener != null){
            listener.onCall();
        }
    }
}
