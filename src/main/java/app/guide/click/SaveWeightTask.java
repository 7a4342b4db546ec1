package app.guide.click;

import app.rx.task.RxTask;

import com.ralredex.dietplan.module.guide.IntroductionActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

/**
 * Stores the weight record given at construction as the sole weight entry, on the IO thread; the
 * UI-thread step does nothing. The activity argument is accepted but not kept.
 */
public class SaveWeightTask extends RxTask<Object, Object> {

    public final WeightRecordDietPlanTable weightRecord;

    public SaveWeightTask(IntroductionActivity activity, Object arg, WeightRecordDietPlanTable table) {
        super(arg);
        this.weightRecord = table;
    }

    @Override
    public Object doInIOThread(Object arg) {
        // Replaces all stored weights with the given record
        DietPlanDB.Companion.getDatabase().getWeightRecordDao().deleteAll();
        // The insert follows the delete, so the new record is not removed along with the old ones.
        DietPlanDB.Companion.getDatabase().getWeightRecordDao().addWeight1(weightRecord);
        // Nothing is returned, since doInUIThread ignores its argument.
        return null;
    }

    @Override
    public void doInUIThread(Object object) {

    }
}
