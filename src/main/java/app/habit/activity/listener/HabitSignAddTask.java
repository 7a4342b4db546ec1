/*
 * Saves today's check-in row on the IO thread and then updates the detail screen. The UI step
 * reloads the habit data and repaints the day backgrounds. If the streak text exists, it raises
 * streakCount by one, shows the new value, and writes it into the shared count cache when that
 * habit already has an entry there.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;

import java.util.HashMap;

import app.rx.task.RxTask;
import app.textutil.StringHelper;
import app.asset.TranslationCache;
import app.util.CommonUtils;

public class HabitSignAddTask extends RxTask<Object, Object> {

    public final HabitDetailActivity activity;
    public final HabitEveryDayUsedDietPlanTable sign;

    public HabitSignAddTask(HabitDetailActivity activity, Object tag, HabitEveryDayUsedDietPlanTable sign) {
        super(tag);
        this.activity = activity;
        this.sign = sign;
    }

    @Override
    public Object doInIOThread(Object t) {
        DietPlanDB.Companion.getInstance().getHabitEveryDayUsedDao().addUsedHabit(sign);
        return null;
    }

    @Override
    public void doInUIThread(Object t) {
        activity.hideLoading();
        CommonUtils.showToast("打卡成功");
        activity.loadHabitData();
        activity.applyDayBackgrounds();
        if (activity.streakText != null) {
            // The pre-increment changes streakCount before display, so 4 becomes 5, and 5 is both
            // shown and cached.
            activity.streakText.setText(StringHelper.newBuilderString("").append(++activity.streakCount).toString());
            if (activity.habit != null) {
                String alias = StringHelper.newBuilderString("").append(activity.habit.getHabitId()).toString();
                HashMap<String, String> countMap = TranslationCache.cache;
                // Only existing keys are overwritten, so a habit absent from the cache still gets
                // a random count in HabitListLoadTask.
                if (countMap.containsKey(alias)) {
                    countMap.put(alias, StringHelper.newBuilderString("").append(activity.streakCount).toString());
                }
            }
        }
    }
}
