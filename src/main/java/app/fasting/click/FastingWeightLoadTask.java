/*
 * Loads the latest weight record in the background and shows it on the detail screen. The IO step
 * stores the record on the activity. The UI step picks the weight to show, using initWeight when
 * no record exists and initWeight is above 0, then refreshes the stage view. It records the shown
 * weight as reducedWeight, so the save buttons only store weights edited later.
 */
package app.fasting.click;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melvetro.login.R;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import app.rx.task.RxTask;
import app.util.BodyUtils;

public class FastingWeightLoadTask extends RxTask<Object, Object> {
    public final DietPlanFastingDetailActivity activity;

    public FastingWeightLoadTask(DietPlanFastingDetailActivity dietPlanFastingDetailActivity, Object obj) {
        super(obj);
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public Object doInIOThread(Object obj) {
        this.activity.weightRecord = DietPlanDB.Companion.getInstance().getWeightRecordDao().getCurrentWeight1();
        return null;
    }

    @Override
    public void doInUIThread(Object obj) {
        if (activity.weightRecord == null) {
            // With no record and an initWeight of 0 or less, currentWeight and the label stay as
            // they were, and reducedWeight still copies currentWeight below. updateProgress runs
            // only when a record exists.
            if (activity.initWeight > 0.0f) {
                activity.currentWeight = activity.initWeight;
                // 2131296521: current weight text
                ((TextView) activity.findViewById(2131296521)).setText(BodyUtils.formatWeightWithUnit(activity.currentWeight));
                activity.refStage((NestedScrollView) activity.findViewById(R.id.scrollView));
            }
        } else {
            activity.currentWeight = activity.weightRecord.getWeight();
            ((TextView) activity.findViewById(2131296521)).setText(BodyUtils.formatWeightWithUnit(activity.currentWeight));
            activity.updateProgress();
            activity.refStage((NestedScrollView) activity.findViewById(R.id.scrollView));
        }
        activity.reducedWeight = activity.currentWeight;
    }
}
