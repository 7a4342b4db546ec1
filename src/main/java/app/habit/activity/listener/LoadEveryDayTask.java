/*
 * Loads the habit check-ins for one day into the statistic screen's adapter. doInIOThread queries
 * the records for day. If any come back, doInUIThread shows them and chains a LoadUsedDescTask to
 * fill in their descriptions; otherwise it shows a HabitSignEmptyView.
 */
package app.habit.activity.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitSignEmptyView;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;

import app.rx.task.RxTask;
import app.util.CommonUtils;

import java.util.List;

public class LoadEveryDayTask extends RxTask{
    public final HabitStatisticActivity activity;
    public final String day;

    public LoadEveryDayTask(HabitStatisticActivity activity, Object lifecycleOwner, String day) {
        super(lifecycleOwner);
        this.activity = activity;
        this.day = day;
    }

    @Override
    public Object doInIOThread(Object data) {
        return DietPlanDB.Companion.getInstance().getHabitEveryDayUsedDao().getEveryDayByDay(day);
    }

    @Override
    public void doInUIThread(Object data) {
        List<HabitEveryDayUsedDietPlanTable> infoList = (List<HabitEveryDayUsedDietPlanTable>) data;
        if (infoList != null && !infoList.isEmpty()) {
            BaseQuickAdapter adapter = activity.adapter;
            if (adapter != null) {
                // The rows are set before the description task is queued because that task reads
                // the adapter's data to fill in descriptions.
                adapter.setList(infoList);
            }
            // Fill in the descriptions of the used habits
            CommonUtils.executeTask(new LoadUsedDescTask(activity, ""));
        } else {
            // A null result and an empty list are handled the same way. setList(null) clears any
            // earlier rows, so only the empty view remains.
            HabitSignEmptyView emptyView = new HabitSignEmptyView(activity);
            BaseQuickAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.setEmptyView(emptyView);
                activity.adapter.setList(null);
            }
        }
    }
}
