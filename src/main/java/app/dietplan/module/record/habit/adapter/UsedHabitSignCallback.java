/*
 * Completion callback handed to AddHabitRecordTask when a habit is signed. It posts two bus events
 * with no payload, tells the adapter to update the habit's sign count as an addition, and shows a
 * toast built from the habit's display name.
 */
package app.dietplan.module.record.habit.adapter;

import app.util.CommonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.record.v2.adapter.UsedHabitAdapter;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

public final class UsedHabitSignCallback implements OnNoParamsListener {

    public final UsedHabitAdapter adapter;
    public final HabitUsedDietPlanTable usedHabit;

    public UsedHabitSignCallback(UsedHabitAdapter adapter, HabitUsedDietPlanTable neww) {
        this.adapter = adapter;
        usedHabit = neww;
    }

    @Override
    public void onCall() {
        UsedHabitAdapter adapter = this.adapter;
        HabitUsedDietPlanTable usedHabit = this.usedHabit;

        // A general success event and a specific add event are both posted, so a subscriber to
        // either key hears about the sign-in.
        LiveEventBus.get("bus_used_habit_sign_success").post(null);
        LiveEventBus.get("bus_used_habit_sign_add").post(null);
        adapter.updateSignCount(usedHabit, true);
        // The toast text comes from the adapter's getDisplayName rather than the raw habit name
        // field, followed by the fixed success suffix.
        String string = adapter.getDisplayName(usedHabit) + "打卡成功";
        CommonUtils.showToast(string);
    }
}
