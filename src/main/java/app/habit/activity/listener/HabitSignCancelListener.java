/*
 * Runs after today's check-in record has been deleted. It posts on "bus_used_habit_sign_removed",
 * reloads the habit data and streak, and repaints the day backgrounds. It then lowers the shown
 * streak by one and writes it to the shared count cache when the habit already has an entry.
 */
package app.habit.activity.listener;

import app.asset.TranslationCache;
import app.textutil.StringHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

import java.util.HashMap;

public final class HabitSignCancelListener implements OnNoParamsListener {

    public final HabitDetailActivity activity;

    public HabitSignCancelListener(HabitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCall() {
        LiveEventBus.get("bus_used_habit_sign_removed").post(null);
        activity.loadHabitData();
        activity.loadStreak();
        activity.applyDayBackgrounds();

        if (activity.streakText != null) {
            // The value is lowered before display, so 5 becomes 4, and 4 is both shown and cached.
            activity.streakText.setText(StringHelper.newBuilderString("").append(--activity.streakCount).toString());
            if (activity.habit != null) {
                String alias = StringHelper.newBuilderString("").append(activity.habit.getHabitId()).toString();
                HashMap<String, String> countMap = TranslationCache.cache;
                if (countMap.containsKey(alias)) {
                    countMap.put(alias, StringHelper.newBuilderString("").append(activity.streakCount).toString());
                }
            }
        }
    }
}
