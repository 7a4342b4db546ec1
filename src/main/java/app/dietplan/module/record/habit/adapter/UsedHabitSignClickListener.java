/*
 * Toggles today's sign-in for a used habit when its sign control is tapped. For a finished habit,
 * DeleteDayRecordTask removes today's record and then runs UsedHabitRemoveCallback. For an
 * unfinished one, a new daily record is built from the habit and the current time, then stored
 * through AddHabitRecordTask, which runs UsedHabitSignCallback. Both paths run as tasks through
 * CommonUtils.executeTask, and either one starts only when the adapter has a listener set,
 * although that listener is never called here.
 */
package app.dietplan.module.record.habit.adapter;

import android.view.View;

import app.dietplan.task.AddHabitRecordTask;
import app.dietplan.task.DeleteDayRecordTask;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.adapter.UsedHabitAdapter;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

public final class UsedHabitSignClickListener implements View.OnClickListener {

    public final UsedHabitAdapter adapter;
    public final HabitUsedDietPlanTable usedHabit;

    public UsedHabitSignClickListener(UsedHabitAdapter adapter, HabitUsedDietPlanTable neww) {
        this.adapter = adapter;
        usedHabit = neww;
    }

    @Override
    public void onClick(View view) {
        UsedHabitAdapter adapter = this.adapter;
        HabitUsedDietPlanTable usedHabit = this.usedHabit;

        // the habit with id 10000 is never signed from here
        if (adapter.itemClickListener != null && usedHabit.getHabitId() != 10000) {
            // isFinished chooses the branch: true removes today's record and false adds one.
            if (usedHabit.isFinished()) {
                // The habit id and the date string from DietPlanHelper.todayString are what
                // DeleteDayRecordTask receives to identify the record.
                CommonUtils.executeTask(new DeleteDayRecordTask("", usedHabit.getHabitId(), DietPlanHelper.todayString(), new UsedHabitRemoveCallback(adapter, usedHabit)));

            }
            else {
                //埋点统计
                if (usedHabit.getType() == 1) {
                    DietPlanHelper.trackEvent("jl_xg_dkrm");
                }
                else {
                    DietPlanHelper.trackEvent("jl_xg_dkzdy");
                }
                // A single timestamp feeds the raw time, the formatted date-time and the day key,
                // so all three agree even if the clock passes midnight while these lines run.
                long now = System.currentTimeMillis();
                HabitEveryDayUsedDietPlanTable neww = new HabitEveryDayUsedDietPlanTable();
                neww.setHabitId(usedHabit.getHabitId());
                neww.setHabitName(usedHabit.getHabitName());
                neww.setType(usedHabit.getType());
                neww.setTime(now);
                // The pattern yyyy-MM-dd HH:mm:ss keeps seconds, so a sign-in at 14:05:09 yields a
                // string ending in 14:05:09.
                neww.setDayTime(DietPlanHelper.formatTime(now, "yyyy-MM-dd HH:mm:ss"));
                neww.setDay(DietPlanHelper.formatDay(now));
                // The callback travels with the task, so the count update and toast are triggered
                // from the task rather than from this click.
                CommonUtils.executeTask(new AddHabitRecordTask("", neww, new UsedHabitSignCallback(adapter, usedHabit)));
            }
        }
    }
}
