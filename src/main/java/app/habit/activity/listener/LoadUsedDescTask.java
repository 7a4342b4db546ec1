/*
 * Fills in the description of each habit row in the statistic screen's adapter from the used-habit
 * table. doInIOThread loads every used-habit record. doInUIThread matches rows to records by habit
 * id, sets each row's desc and refreshes the list. LoadEveryDayTask queues this task after it has
 * put the day's rows in the adapter.
 */
package app.habit.activity.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import app.rx.task.RxTask;

import java.util.List;

public class LoadUsedDescTask extends RxTask {
    public final HabitStatisticActivity activity;

    public LoadUsedDescTask(HabitStatisticActivity activity, Object lifecycleOwner) {
        super(lifecycleOwner);
        this.activity = activity;
    }

    @Override
    public Object doInIOThread(Object data) {
        return DietPlanDB.Companion.getInstance().getHabitUsedDao().getUsedHabit();
    }

    @Override
    public void doInUIThread(Object data) {
        List<HabitUsedDietPlanTable> altHabitList = (List<HabitUsedDietPlanTable>) data;
        // Nothing changes unless both the used-habit list and the adapter's rows are non-empty;
        // otherwise the rows keep their current descriptions.
        if (altHabitList != null && !altHabitList.isEmpty()) {
            BaseQuickAdapter adapter = activity.adapter;
            if (adapter != null && adapter.getData() != null && !activity.adapter.getData().isEmpty()) {
                for (Object item : activity.adapter.getData()) {
                    HabitEveryDayUsedDietPlanTable table = (HabitEveryDayUsedDietPlanTable) item;
                    // Take the description of the first used habit with the same id
                    String desc = "";
                    if (table != null) {
                        for (HabitUsedDietPlanTable usedHabit : altHabitList) {
                            if (table.getHabitId() == usedHabit.getHabitId()) {
                                desc = usedHabit.getDesc();
                                break;
                            }
                        }
                    }
                    table.setDesc(desc);
                }
                // One notifyDataSetChanged after the loop redraws all rows at once.
                RecyclerView.Adapter recyclerAdapter = activity.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
