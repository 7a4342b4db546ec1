/*
 * Copies the week list and week time list of the plan in use onto the fragment's current record
 * and inserts the record on the IO thread. The UI step does nothing.
 */
package app.fasting.timer;

import app.state.AppState;
import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;

import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;

public class WeekPlanSaveTask extends RxTask<Object, Object> {

    public final FastingPlanTimerFragment fragment;
    public WeekPlanSaveTask(FastingPlanTimerFragment fragment, Object urgent) {
        super(urgent);
        this.fragment = fragment;
    }

    @Override
    public Object doInIOThread(Object data) {
        // With no current record, nothing is written.
        if(fragment.currentRecord == null){
            return null;
        }
        // When no plan is in use, both lists on the record are set to null.
        fragment.currentRecord.setWeekList(AppState.usingPlan==null ? null : AppState.usingPlan.getWeekList());
        fragment.currentRecord.setWeekTimeList(AppState.usingPlan==null ? null : AppState.usingPlan.getWeekTimeList());
        // The whole record is inserted, including its time fields, not only the two lists.
        DietPlanHelper.getRecordDao().insert(fragment.currentRecord);

        return null;
    }

    @Override
    public void doInUIThread(Object data) {

    }
}
