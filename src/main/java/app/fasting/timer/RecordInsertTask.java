/*
 * Records the start of a fast by writing a diet plan record on the IO thread, then refreshes the
 * timer on the UI thread. Which record gets written depends on the fragment's currentRecord, which
 * this task both reads and mutates.
 */
package app.fasting.timer;

import android.util.Log;

import app.util.ElapsedTimeId;
import app.rx.task.RxTask;
import app.dietplan.util.DietPlanHelper;
import app.textutil.StringHelper;

import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

public class RecordInsertTask extends RxTask<Object, Object> {

    public final FastingPlanTimerFragment fragment;
    public final long startTime;

    public RecordInsertTask(FastingPlanTimerFragment instance, Object obj, long startTime) {
        super(obj);
        this.fragment = instance;
        this.startTime = startTime;
    }

    @Override
    public Object doInIOThread(Object obj) {
        DietPlanRecordDietPlanTable dietPlanRecordEntity = fragment.currentRecord;
        // With no current record, a fresh one is created whose end-eat time is the fast start, and
        // its start-eat time is left unset.
        if (dietPlanRecordEntity == null) {
            DietPlanRecordDietPlanTable record = new DietPlanRecordDietPlanTable();
            record.setRecordId(ElapsedTimeId.elapsedRealtimeString());
            record.setEndEatTime(startTime);
            record.setType(0);
            DietPlanHelper.getRecordDao().insert(record);
            Log.d("DietPlanRecordInsert", "startFasting，DietPlanRecordEntity==null>>>" + record.toString());
        } else {
            if (dietPlanRecordEntity.orStartEat() && fragment.currentRecord.orEndEat()) {
                // the current record is complete, so a new one is started
                DietPlanRecordDietPlanTable entity = new DietPlanRecordDietPlanTable();
                entity.setRecordId(ElapsedTimeId.elapsedRealtimeString());
                entity.setEndEatTime(startTime);
                // The new record's eating window begins where the previous record's window ended,
                // which chains consecutive records together.
                entity.setStartEatTime(fragment.currentRecord.getEndEatTime());
                entity.setType(0);
                DietPlanHelper.getRecordDao().insert(entity);
            } else {
                // Otherwise the existing record is completed in place. If orStartEat is true, the
                // end-eat time gets startTime; if not, the start-eat time gets it. The same object
                // is then inserted again.
                if (fragment.currentRecord.orStartEat()) {
                    fragment.currentRecord.setEndEatTime(startTime);
                } else {
                    fragment.currentRecord.setStartEatTime(startTime);
                }
                fragment.currentRecord.setType(0);
                DietPlanHelper.getRecordDao().insert(fragment.currentRecord);
            }
            Log.d("DietPlanRecordInsert",
                    StringHelper.newBuilder("startFasting，DietPlanRecordEntity!=null>>>").append(fragment.currentRecord.toString())
                    .toString());
        }
        return null;
    }

    @Override
    public void doInUIThread(Object obj) {
        // Runs after the insert, so the refreshed timer sees the new or updated record.
        fragment.planTimerManager.refresh();
    }

}
