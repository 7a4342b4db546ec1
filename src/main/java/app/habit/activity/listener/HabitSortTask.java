/*
 * Saves the delete screen's current row order to the database and then announces it. The list is
 * read straight from the adapter, so it reflects the row order at the moment the task runs. After
 * updateSortList, the UI step posts a bus_used_habit_sort event with no payload for other screens.
 */
package app.habit.activity.listener;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDeleteActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import app.rx.task.RxTask;

import java.util.List;

public class HabitSortTask extends RxTask<Object, Object> {

    public final HabitDeleteActivity activity;

    public HabitSortTask(HabitDeleteActivity activity1, Object obj) {
        super(obj);
        activity = activity1;
    }

    @Override
    public Object doInIOThread(Object data) {
        List<HabitUsedDietPlanTable> list = activity.deleteAdapter.getData();
        DietPlanDB.Companion.getInstance().getHabitUsedDao().updateSortList(list);
        return null;
    }

    @Override
    public void doInUIThread(Object data) {
        LiveEventBus.get("bus_used_habit_sort").post(null);
    }
}
