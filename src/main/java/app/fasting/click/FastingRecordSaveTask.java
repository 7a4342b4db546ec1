/*
 * Writes the edited fasting record in the background and then closes the detail screen. The IO
 * step calls orEndEat on the newest record if there is one, deletes records by the edited record's
 * start and end times and inserts the edited one; the UI step finishes the activity.
 */
package app.fasting.click;

import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;

public class FastingRecordSaveTask extends RxTask<Object, Object> {
    public final DietPlanFastingDetailActivity activity;

    public FastingRecordSaveTask(DietPlanFastingDetailActivity dietPlanFastingDetailActivity, Object obj) {
        super(obj);
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public Object doInIOThread(Object obj) {
        DietPlanRecordDietPlanTable dietPlanRecordDietPlanTable = this.activity.dietPlanRecord;
        DietPlanRecordDietPlanTable findByTimeNew = DietPlanHelper.getRecordDao().findByTimeNew();
        if (findByTimeNew != null) {
            findByTimeNew.orEndEat();
        }
        // This requires dietPlanRecord to be non-null, which the confirm listener checks before
        // starting the task. The delete runs before the insert, so whatever it matches, the edited
        // record is written after it.
        DietPlanHelper.getRecordDao().deleteContainTimeAll(dietPlanRecordDietPlanTable.getStartEatTime(), dietPlanRecordDietPlanTable.getEndEatTime());
        DietPlanHelper.getRecordDao().insert(dietPlanRecordDietPlanTable);
        return null;
    }

    @Override
    public void doInUIThread(Object obj) {
        this.activity.finish();
    }
}
