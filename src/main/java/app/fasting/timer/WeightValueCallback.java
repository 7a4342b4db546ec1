/*
 * Turns a value picked on the wheel popup into a new weight record stamped with the current time,
 * then saves it in the background through AddWeightTask. The flags array is shared with its
 * creator, so the tracking event fires once per array, not once per callback.
 */
package app.fasting.timer;

import app.util.CommonUtils;
import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.WaterGoalWheelPopupView;

public class WeightValueCallback implements WaterGoalWheelPopupView.IValueCallback {
    public final boolean[] flags;

    public WeightValueCallback(FastingPlanTimerFragment fragment, boolean[] flags) {
        this.flags = flags;
    }

    @Override
    public void onValueChange(Object obj) {
        Float f = (Float) obj;
        boolean[] flags = this.flags;
        // the move event is tracked only once
        if (!flags[0]) {
            flags[0] = true;
            DietPlanHelper.trackEvent("weight_move");
        }
        long currentTimeMillis = System.currentTimeMillis();
        WeightRecordDietPlanTable record = new WeightRecordDietPlanTable();
        // The day and time strings all come from the same millis value, so they always agree.
        record.setDay(DietPlanHelper.formatTimeWithPattern(currentTimeMillis, "yyyy-MM-dd"));
        record.setData_day(DietPlanHelper.formatTimeWithPattern(currentTimeMillis, "yyyy-MM-dd"));
        record.setTime(DietPlanHelper.formatTimeWithPattern(currentTimeMillis, "HH:mm:ss"));
        record.setDataTime(currentTimeMillis);
        // In half-weight mode the wheel value is halved before storing, so picking 120 saves 60.
        record.setWeight(CommonUtils.isHalfWeightMode() ? f / 2.0f : f);
        CommonUtils.runTask(new AddWeightTask(this, "", record));
    }
}
