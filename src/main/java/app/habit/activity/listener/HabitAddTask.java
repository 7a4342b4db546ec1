/*
 * Task that inserts a new habit row and then closes the add screen. doInIOThread performs the
 * insert through the Room habit DAO. doInUIThread then hides the loading indicator, shows a
 * success toast and finishes the activity.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitAddActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

import app.rx.task.RxTask;
import app.util.CommonUtils;

public class HabitAddTask extends RxTask<Object, Object> {

    public final HabitAddActivity activity;
    public final HabitDietPlanTable habitTable;

    public HabitAddTask(HabitAddActivity activity1, Object obj, HabitDietPlanTable habitTable1) {
        super(obj);
        activity = activity1;
        habitTable = habitTable1;
    }

    @Override
    public Object doInIOThread(Object data) {
        DietPlanDB.Companion.getInstance().getHabitDao().addHabit(habitTable);
        return null;
    }

    @Override
    public void doInUIThread(Object data) {
        final HabitAddActivity activity = this.activity;
        // hideLoading runs before finish so the indicator is dismissed while the activity is still
        // alive.
        activity.hideLoading();
        CommonUtils.showToast("添加成功");
        activity.finish();
    }
}
