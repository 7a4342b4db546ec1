/*
 * Loads the used habits shown on the delete screen and fills its adapter. doInIOThread asks the
 * habit-used DAO for the edit-list habits except id 10000, the same id the sign listener skips.
 * doInUIThread shows an empty view when nothing comes back; otherwise it sorts the list by its
 * stored sort value and hands it to the adapter. HabitDeleteCallback runs this task again after
 * each removal.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDeleteActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitSignEmptyView;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import app.rx.task.RxTask;

import java.util.Collections;
import java.util.List;

public class HabitLoadTask extends RxTask {

    public final HabitDeleteActivity activity;

    public HabitLoadTask(HabitDeleteActivity activity1, Object obj) {
        super(obj);
        activity = activity1;
    }

    @Override
    public Object doInIOThread(Object data) {
        return DietPlanDB.Companion.getInstance().getHabitUsedDao().getEditUsedHabitExceptId(10000L);
    }

    @Override
    public void doInUIThread(Object data) {
        List<HabitUsedDietPlanTable> items = (List<HabitUsedDietPlanTable>) data;
        final HabitDeleteActivity activity = this.activity;

        // Null and empty results both lead to the empty view, and setList(null) clears rows left
        // from an earlier load. A missing adapter skips the update in either branch.
        if (items == null || items.isEmpty()) {
            HabitSignEmptyView emptyView = new HabitSignEmptyView(activity);
            if (activity.deleteAdapter != null) {
                activity.deleteAdapter.setEmptyView(emptyView);
                activity.deleteAdapter.setList(null);
            }
        }
        else {
            if (activity.deleteAdapter != null) {
                //列表排序
                Collections.sort(items, new HabitUsedSortComparator(activity));
                activity.deleteAdapter.setList(items);
            }
        }
    }
}
