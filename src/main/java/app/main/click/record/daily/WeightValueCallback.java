/*
 * Receives the wheel's chosen value as a Float and queues a SaveWeightTask with the current time.
 */
package app.main.click.record.daily;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordWeightView;
import com.ralredex.dietplan.widget.popup.WaterGoalWheelPopupView;

public class WeightValueCallback
        implements WaterGoalWheelPopupView.IValueCallback {

    public WeightValueCallback(DailyRecordWeightView weightView) {

    }

    @Override
    public void onValueChange(Object paramObject) {
        Float value = (Float) paramObject;
        // The time is taken when the value arrives, so the record is dated at confirmation.
        long l = System.currentTimeMillis();
        CommonUtils.executeTask(new SaveWeightTask(this, "", value, l));
    }
}
