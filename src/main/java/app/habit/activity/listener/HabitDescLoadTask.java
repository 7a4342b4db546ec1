/*
 * Loads the stored habit row matching the edit screen's used habit and fills the screen with it.
 * The IO step queries the habit DAO by the used habit's id. The UI step hides loading and, when a
 * row came back, stores it in habitDietPlan, which the save and remove listeners read, and then
 * sets the title and description.
 */
package app.habit.activity.listener;

import android.text.TextUtils;

import app.rx.task.RxTask;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDescEditActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

public class HabitDescLoadTask extends RxTask {

    public final HabitDescEditActivity activity;

    public HabitDescLoadTask(HabitDescEditActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public Object doInIOThread(Object t) {
        return DietPlanDB.Companion.getInstance().getHabitDao().getHabitById(activity.habitUsed.getHabitId());
    }

    @Override
    public void doInUIThread(Object t) {
        HabitDietPlanTable table = (HabitDietPlanTable) t;
        activity.hideLoading();
        if (table != null) {
            activity.habitDietPlan = table;
            activity.titleView.setTitle(table.getHabitName() + "设置");
            // An empty or null stored description leaves whatever the edit field already shows.
            if (!TextUtils.isEmpty(table.getDesc())) {
                activity.descEdit.setText(table.getDesc());
            }
        }
    }
}
