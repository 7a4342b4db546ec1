/*
 * Reads the current weight record from the Room database on the IO thread, then writes it into the
 * weight label, formatted with its unit, on the UI thread.
 */
package app.diet.plan.detail;

import android.widget.TextView;

import app.util.BodyUtils;
import app.rx.task.RxTask;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.MyDietPlanPlanActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

public class WeightLoadTask extends RxTask {

    public final MyDietPlanPlanActivity activity;

    public WeightLoadTask(MyDietPlanPlanActivity activity, Object value) {
        super(value);
        this.activity = activity;
    }

    @Override
    public Object doInIOThread(Object value) {
        // 获取最新的体重记录
        return DietPlanDB.Companion.getInstance().getWeightRecordDao().getCurrentWeight1();
    }

    @Override
    public void doInUIThread(Object value) {
        // The value is the record returned by the IO step. The cast and getWeight expect that
        // record to be present.
        WeightRecordDietPlanTable weight = (WeightRecordDietPlanTable) value;
        TextView tvWeight = activity.findViewById(R.id.tvWeight);
        // The helper formats the number and adds the weight unit.
        tvWeight.setText(BodyUtils.formatWeightWithUnit(weight.getWeight()));
    }
}
