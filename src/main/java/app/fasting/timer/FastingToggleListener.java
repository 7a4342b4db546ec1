/*
 * Ends a fast at the current time. It switches the timer to eating, completes or rolls over the
 * fragment's current diet record, and hands that record to InsertDorvoNorTask. A
 * FastingRecordCallback goes along with it, carrying whether the timer was outside FASTING
 * beforehand and the record's previous end time.
 */
package app.fasting.timer;

import android.util.Log;

import app.dietplan.task.InsertDorvoNorTask;
import app.util.CommonUtils;
import app.util.ElapsedTimeId;

import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

import java.util.Objects;

public final class FastingToggleListener implements OnNoParamsListener {
    public final FastingPlanTimerFragment fragment;

    public FastingToggleListener(FastingPlanTimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCall() {
        final FastingPlanTimerFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        final long time = System.currentTimeMillis();
        DietPlanRecordDietPlanTable dailyPlan = fragment.currentRecord;
        // endTime is the current record's end eat time read before any change, or now when there
        // is no record.
        long endTime = dailyPlan == null ? time : dailyPlan.getEndEatTime();
        // This is read before startEating changes the state, so it reflects the state the timer
        // was in before the tap.
        boolean firstFast = fragment.planTimerManager.progressData.state != PlanTimerState.FASTING;
        fragment.planTimerManager.progressData.startEating(time);
        // When both orStartEat and orEndEat hold, the record rolls over. The old end becomes the
        // start, now becomes the end, and a new record id marks it as a new entry of type 1.
        if (dailyPlan != null && dailyPlan.orStartEat() && dailyPlan.orEndEat()) {
            //已有开始和结束时间：以上次结束时间为开始，生成新记录
            dailyPlan.setStartEatTime(dailyPlan.getEndEatTime());
            dailyPlan.setEndEatTime(time);
            dailyPlan.setType(1);
            dailyPlan.setRecordId(ElapsedTimeId.elapsedRealtimeString());
        } else {
            //无记录则新建，否则补全用餐时间
            if (dailyPlan == null) {
                dailyPlan = new DietPlanRecordDietPlanTable();
                dailyPlan.setStartEatTime(time);
                dailyPlan.setType(1);
                dailyPlan.setRecordId(ElapsedTimeId.elapsedRealtimeString());
            } else if (dailyPlan.orStartEat()) {
                dailyPlan.setEndEatTime(time);
            } else {
                dailyPlan.setStartEatTime(dailyPlan.getEndEatTime());
                dailyPlan.setEndEatTime(time);
            }
        }

        Log.d("DietPlanRecordInsert", "startEat>>>"+dailyPlan.toString());

        // The callback gets endTime as read before the rollover, not the record's new end time.
        FastingRecordCallback fastingRecordCallback = new FastingRecordCallback(fragment,dailyPlan,firstFast,endTime);
        CommonUtils.executeTask(new InsertDorvoNorTask("", fastingRecordCallback,dailyPlan));
    }
}
