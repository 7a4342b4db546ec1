/*
 * Toggles today's check-in on the detail screen. When checkedIn is true, it runs
 * DeleteDayRecordTask for this habit and today's date, with HabitSignCancelListener as the
 * follow-up. Otherwise it logs an event chosen by habit type, builds a new daily record and runs
 * HabitSignAddTask. Nothing happens when the activity has no habit.
 */
package app.habit.activity.listener;

import android.view.View;

import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;
import app.dietplan.task.DeleteDayRecordTask;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;

public final class HabitSignClickListener implements View.OnClickListener {

    public final HabitDetailActivity activity;

    public HabitSignClickListener(HabitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.checkedIn) {
            // already checked in today: remove today's record
            if (activity.habit != null) {
                CommonUtils.runTask(new DeleteDayRecordTask("", activity.habit.getHabitId(), DietPlanHelper.todayString(), new HabitSignCancelListener(activity)));
            }
        } else {
            if (activity.habit != null) {
                // Type 1 logs one event name, and every other type logs the other.
                if (activity.habit.getType() == 1) {
                    DietPlanHelper.trackEvent("jl_xg_tjrm_add");
                } else {
                    DietPlanHelper.trackEvent("jl_xg_tjzdy_add");
                }
                HabitEveryDayUsedDietPlanTable table = new HabitEveryDayUsedDietPlanTable();
                table.setHabitId(activity.habit.getHabitId());
                table.setHabitName(activity.habit.getHabitName());
                table.setType(activity.habit.getType());
                // day holds DietPlanHelper.todayString, the same value HabitSignListLoadTask
                // compares each record against to set checkedIn. Both must therefore produce the
                // same format for a check-in to be recognised.
                table.setDay(DietPlanHelper.todayString());
                table.setDayTime(DietPlanHelper.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                // currentTimeMillis is read twice, so dayTime and time can differ by a few
                // milliseconds.
                table.setTime(System.currentTimeMillis());
                activity.showLoading();
                CommonUtils.runTask(new HabitSignAddTask(activity, "", table));
            }
        }
    }
}
