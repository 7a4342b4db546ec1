/*
 * Saves a user-chosen phase start time into the diet-plan record table, then restarts the
 * in-memory progress timer and rewrites the plan start and end labels. The IO step deletes records
 * through deleteStartTimeAfterAll and takes the newest remaining one from findByTimeNew, or
 * creates a new one. It then writes the time into one of the record's two time fields and inserts
 * the record. The UI step calls startFasting or startEating according to isFasting and reads the
 * static millis kept in PlanTimerHelper to format the labels.
 */
package app.fasting.timer;

import android.util.Log;
import android.widget.TextView;

import app.state.AppState;
import app.dietplan.util.DietPlanHelper;
import app.ui.timer.plan.PlanTimerHelper;
import app.util.CommonUtils;
import app.util.ElapsedTimeId;
import app.rx.task.RxTask;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

import kotlin.jvm.internal.Intrinsics;

public class EatTimeRecordTask extends RxTask<Object, Object> {
    /**
     * Millisecond timestamp that is both written to the record and used to restart the timer.
     */
    public final long eatTime;
    /**
     * True makes the time the start of a fast (startFasting); false makes it the start of eating
     * (startEating).
     */
    public final boolean isFasting;
    public final FastingPlanTimerFragment fragment;
    public EatTimeRecordTask(FastingPlanTimerFragment fragment, Object urgent, boolean isFasting, long eatTime) {
        super(urgent);
        this.fragment = fragment;
        this.isFasting = isFasting;
        this.eatTime = eatTime;
    }
    @Override
    public Object doInIOThread(Object data) {
        final long time = eatTime;
        if (isFasting) {
            // The deletion runs before the lookup, so findByTimeNew chooses from the records that
            // remain.
            DietPlanHelper.getRecordDao().deleteStartTimeAfterAll(time);
            DietPlanRecordDietPlanTable dietPlanToday2 = DietPlanHelper.getRecordDao().findByTimeNew();
            // When no record is found, a new one gets a record id from elapsed realtime and type
            // 1, so the check below stores the time as its start eat time.
            if (dietPlanToday2 == null) {
                dietPlanToday2 = new DietPlanRecordDietPlanTable();
                dietPlanToday2.setRecordId(ElapsedTimeId.elapsedRealtimeString());
                dietPlanToday2.setType(1);
                Log.d("DietPlanRecordInsert", "modifyTimerFastingEatTime，isFasting=true，findByTimeNew == null>>>" + dietPlanToday2.toString());
            }
            // The record type decides which field takes a fasting start: type 1 stores it as
            // startEatTime, any other type as endEatTime. For example, a found record of type 0
            // gets endEatTime = eatTime.
            if (dietPlanToday2.getType() == 1) {
                dietPlanToday2.setStartEatTime(time);
            } else {
                dietPlanToday2.setEndEatTime(time);
            }
            // Both new and found records go through insert, and a found record keeps its original
            // record id.
            DietPlanHelper.getRecordDao().insert(dietPlanToday2);
            Log.d("DietPlanRecordInsert", "modifyTimerFastingEatTime，isFasting=true，findByTimeNew != null>>>" + dietPlanToday2.toString());
        } else {

            DietPlanHelper.getRecordDao().deleteStartTimeAfterAll(time);
            DietPlanRecordDietPlanTable dietPlanToday2 = DietPlanHelper.getRecordDao().findByTimeNew();
            // In this eating branch a new record gets type 0, so the else branch below writes the
            // time into startEatTime. A found type 1 record gets it as endEatTime instead.
            if (dietPlanToday2 == null) {
                dietPlanToday2 = new DietPlanRecordDietPlanTable();
                dietPlanToday2.setRecordId(ElapsedTimeId.elapsedRealtimeString());
                dietPlanToday2.setType(0);
                Log.d("DietPlanRecordInsert", "modifyTimerFastingEatTime，isFasting=false，findByTimeNew2 == null>>>" + dietPlanToday2.toString());
            }
            if (dietPlanToday2.getType() == 1) {
                dietPlanToday2.setEndEatTime(time);
            } else {
                dietPlanToday2.setStartEatTime(time);
            }
            DietPlanHelper.getRecordDao().insert(dietPlanToday2);
            Log.d("DietPlanRecordInsert", "modifyTimerFastingEatTime，isFasting=false，findByTimeNew2 != null>>>" + dietPlanToday2.toString());
        }

        // Nothing is returned, and the UI step does not read its argument.
        return null;
    }

    @Override
    public void doInUIThread(Object data) {
        if (isFasting) {
            // The timer restarts before the view check, so progress state is updated even when the
            // fragment has no view.
            fragment.planTimerManager.progressData.startFasting(eatTime);
            // Without a view only the label updates are skipped.
            if (fragment.getView() == null) {
                return;
            }

            // The compact layout uses one label prefixed with "开始时间". Other layouts fill separate
            // start and end labels. The start shown is planStartMillis when it is positive and the
            // plan is not disabled, otherwise fastingStartMillis. The end is fastingStartMillis
            // plus the plan's fasting hours, or plus 0 hours when no plan is in use. For example,
            // fasting that starts at 20:00 under a 16-hour plan shows 12:00 the next day.
            if (CommonUtils.isCompactLayout()) {
                ((TextView) fragment.getView().findViewById(R.id.tv_progress_info)).setText(
                        Intrinsics.stringPlus("开始时间",
                                DietPlanHelper.formatRelativeDayTimeCompact(
                                        PlanTimerHelper.planStartMillis > 0 && !CommonUtils.isPlanDisabled() ? PlanTimerHelper.planStartMillis : PlanTimerHelper.fastingStartMillis
                                )));
            } else {
                ((TextView) fragment.getView().findViewById(R.id.tv_plan_start)).setText(
                        DietPlanHelper.formatRelativeDayTimeCompact(
                                PlanTimerHelper.planStartMillis > 0 && !CommonUtils.isPlanDisabled() ? PlanTimerHelper.planStartMillis : PlanTimerHelper.fastingStartMillis
                        )
                );
                ((TextView) fragment.getView().findViewById(R.id.tv_plan_end)).setText(
                        DietPlanHelper.formatRelativeDayTimeCompact(
                                PlanTimerHelper.fastingStartMillis +
                                        DietPlanHelper.hoursToMillis(AppState.usingPlan != null ? AppState.usingPlan.getFastingDuration() : 0)
                        )
                );
            }
        } else {
            // Same flow as the fasting branch, but using eatStartMillis and the plan's meal
            // duration.
            fragment.planTimerManager.progressData.startEating(eatTime);
            if (fragment.getView() == null) {
                return;
            }
            // Example: eating that starts at 12:00 with an 8-hour meal duration shows 20:00 as the
            // end. With no plan in use the end equals the start.
            if (CommonUtils.isCompactLayout()) {
                ((TextView) fragment.getView().findViewById(R.id.tv_progress_info)).setText(
                        Intrinsics.stringPlus("开始时间",
                                DietPlanHelper.formatRelativeDayTimeCompact(
                                        PlanTimerHelper.planStartMillis > 0 && !CommonUtils.isPlanDisabled() ? PlanTimerHelper.planStartMillis : PlanTimerHelper.eatStartMillis
                                )));
            } else {
                ((TextView) fragment.getView().findViewById(R.id.tv_plan_start)).setText(
                        DietPlanHelper.formatRelativeDayTimeCompact(
                                PlanTimerHelper.planStartMillis > 0 && !CommonUtils.isPlanDisabled() ? PlanTimerHelper.planStartMillis : PlanTimerHelper.eatStartMillis
                        )
                );
                ((TextView) fragment.getView().findViewById(R.id.tv_plan_end)).setText(
                        DietPlanHelper.formatRelativeDayTimeCompact(
                                PlanTimerHelper.eatStartMillis +
                                        DietPlanHelper.hoursToMillis(AppState.usingPlan != null ? AppState.usingPlan.getMealDuration() : 0)
                        )
                );
            }
        }
    }
}
