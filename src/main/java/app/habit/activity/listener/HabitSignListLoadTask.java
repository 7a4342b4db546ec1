/*
 * Loads every daily check-in row for the detail screen's habit and fills the list, the total
 * count, the consecutive-day count and today's check-in state. The query runs on the IO thread by
 * habit id. The UI step hides loading first and always ends by calling updateCheckInState once
 * checkedIn has been settled.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitSignEmptyView;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;

import java.util.List;

import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;
import app.textutil.StringHelper;

public class HabitSignListLoadTask extends RxTask {

    public final HabitDetailActivity activity;

    public HabitSignListLoadTask(HabitDetailActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public Object doInIOThread(Object t) {
        return DietPlanDB.Companion.getInstance().getHabitEveryDayUsedDao().getEveryDayUsedByHabitId(activity.habit.getHabitId());
    }

    @Override
    public void doInUIThread(Object t) {
        List<HabitEveryDayUsedDietPlanTable> list = (List<HabitEveryDayUsedDietPlanTable>) t;
        activity.hideLoading();
        // With no rows, both counters read "0", the adapter gets an empty view and a null list,
        // and checkedIn is forced to false.
        if (list == null || list.isEmpty()) {
            HabitSignEmptyView signEmptyView = new HabitSignEmptyView(activity);
            if (activity.signAdapter != null) {
                activity.signAdapter.setEmptyView(signEmptyView);
                activity.signAdapter.setList(null);
            }
            activity.countText.setText("0");
            activity.nameText.setText("0");
            activity.checkedIn = false;
            activity.updateCheckInState();
        } else {
            activity.signAdapter.setList(list);
            // countText shows the number of records, so 7 rows show "7". nameText shows
            // DietPlanHelper's consecutive-day count for the habit.
            activity.countText.setText(StringHelper.newBuilderString("").append(list.size()).toString());
            activity.nameText.setText(StringHelper.newBuilderString("").append(DietPlanHelper.countConsecutiveDays(activity.habit.getHabitId())).toString());
            // checkedIn is reset before the scan so that a true value left from an earlier load
            // does not survive when no row matches today.
            activity.checkedIn = false;
            for (HabitEveryDayUsedDietPlanTable h : list) {
                if (h.getDay().equals(DietPlanHelper.todayString())) {
                    activity.checkedIn = true;
                    break;
                }
            }
            activity.updateCheckInState();
        }
    }
}
