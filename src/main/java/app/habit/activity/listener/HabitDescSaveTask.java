/*
 * Writes an edited habit description to the database and then announces it. On the IO thread it
 * updates the habit row from the activity's habitDietPlan and updates the used-habit description
 * by id. On the UI thread it hides loading, shows a toast, posts the text on "bus_edit_habit_desc"
 * and closes the screen.
 */
package app.habit.activity.listener;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDescEditActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;

import app.rx.task.RxTask;
import app.util.CommonUtils;

public class HabitDescSaveTask extends RxTask<Object, Object> {

    public final HabitDescEditActivity activity;
    public final String desc;

    public HabitDescSaveTask(HabitDescEditActivity activity, Object tag, String desc) {
        super(tag);
        this.activity = activity;
        this.desc = desc;
    }

    @Override
    public Object doInIOThread(Object t) {
        DietPlanDB.Companion companion = DietPlanDB.Companion;
        companion.getInstance().getHabitDao().updateHabit(activity.habitDietPlan);
        companion.getInstance().getHabitUsedDao().updateHabitDesc(activity.habitDietPlan.getHabitId(), desc);
        return null;
    }

    @Override
    public void doInUIThread(Object t) {
        activity.hideLoading();
        CommonUtils.showToast("设置成功");
        LiveEventBus.get("bus_edit_habit_desc").post(desc);
        activity.finish();
    }
}
