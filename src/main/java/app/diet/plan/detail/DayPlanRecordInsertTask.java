/*
 * Background task that stores a new diet plan record, merging it with the newest stored record,
 * and then closes the day plan screen. doInIOThread does all the DAO work. doInUIThread then posts
 * the start_plan and start_plan_close_page events and finishes the activity.
 */
package app.diet.plan.detail;

import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

import app.textutil.StringHelper;
import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;

public class DayPlanRecordInsertTask extends RxTask<Object, Object> {
    public final DayDietPlanDetailActivity activity;
    public final DietPlanRecordDietPlanTable table;
    public DayPlanRecordInsertTask(
            DayDietPlanDetailActivity activity,
            Object flag,
            DietPlanRecordDietPlanTable table) {
        super(flag);
        this.activity = activity;
        this.table = table;
    }
    @Override
    public Object doInIOThread(Object input) {
        Log.d("DietPlanRecordInsert", StringHelper.newBuilderString("startPlanApi>>>").append(table.toString()).toString());
        // A positive start time marks a start record; otherwise the end time is used, both for the
        // cleanup call and for the merge below.
        boolean isStart = table.getStartEatTime() > 0;

        long time;
        if (isStart) {
            time = table.getStartEatTime();
        } else {
            time = table.getEndEatTime();
        }
        DietPlanHelper.getRecordDao().deleteUndoneOrContain(time);
        DietPlanRecordDietPlanTable newRecord = DietPlanHelper.getRecordDao().findByTimeNew();
        if (newRecord == null) {
            DietPlanHelper.getRecordDao().insert(table);
        } else if(isStart) {
            // An open newest record, meaning one with no positive end time, is closed at the new
            // start time and saved again before the new record is inserted.
            if (newRecord.getEndEatTime() <= 0) {
                newRecord.setEndEatTime(table.getStartEatTime());
                DietPlanHelper.getRecordDao().insert(newRecord);
            }
            DietPlanHelper.getRecordDao().insert(table);
        } else {
            // For an end-only record, an open newest record takes this end time and the new row is
            // not inserted; e.g. start 0, end 1000 closes it at 1000. If the newest record is
            // already closed, the new row gets its start set to its end and is inserted.
            if (newRecord.getEndEatTime() <= 0) {
                newRecord.setEndEatTime(table.getEndEatTime());
                DietPlanHelper.getRecordDao().insert(newRecord);
            } else {
                table.setStartEatTime(table.getEndEatTime());
                DietPlanHelper.getRecordDao().insert(table);
            }
        }
        return null;
    }

    @Override
    public void doInUIThread(Object output) {
        LiveEventBus.get("start_plan").post(null);
        LiveEventBus.get("start_plan_close_page").post(null);
        activity.finish();
    }
}
