package app.fasting.click;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melvetro.login.R;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import app.rx.task.RxTask;
import app.util.BodyUtils;

/**
 * Loads the current weight record off the UI thread and shows it on the detail screen, falling
 * back to initWeight.
 */
public class FastingWeightLoadTask extends RxTask<Object, Object> {
    public final DietPlanFastingDetailActivity activity;

    public FastingWeightLoadTask(DietPlanFastingDetailActivity dietPlanFastingDetailActivity, Object obj) {
        super(obj);
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public Object doInIOThread(Object obj) {
        // The result goes straight into the activity field; doInIOThread returns null and
        // doInUIThread reads that field.
        this.activity.weightRecord = DietPlanDB.Companion.getInstance().getWeightRecordDao().getCurrentWeight1();
        return null;
    }

    @Override
    public void doInUIThread(Object obj) {
        // With no stored record, initWeight is used only when it is positive. Otherwise
        // currentWeight and the text stay as they were.
        if (this.activity.weightRecord == null) {
            DietPlanFastingDetailActivity dietPlanFastingDetailActivity = this.activity;
            if (dietPlanFastingDetailActivity.initWeight > 0.0f) {
                DietPlanFastingDetailActivity dietPlanFastingDetailActivity2 = this.activity;
                float f2 = dietPlanFastingDetailActivity2.initWeight;
                dietPlanFastingDetailActivity2.currentWeight = f2;
                // 2131296521: current weight text
                ((TextView) dietPlanFastingDetailActivity.findViewById(2131296521)).setText(BodyUtils.formatWeightWithUnit(f2));
                DietPlanFastingDetailActivity dietPlanFastingDetailActivity3 = this.activity;
                dietPlanFastingDetailActivity3.refStage((NestedScrollView) dietPlanFastingDetailActivity3.findViewById(R.id.scrollView));
            }
        } else {
            DietPlanFastingDetailActivity dietPlanFastingDetailActivity4 = this.activity;
            dietPlanFastingDetailActivity4.currentWeight = dietPlanFastingDetailActivity4.weightRecord.getWeight();
            DietPlanFastingDetailActivity dietPlanFastingDetailActivity5 = this.activity;
            float f3 = dietPlanFastingDetailActivity5.currentWeight;
            ((TextView) dietPlanFastingDetailActivity5.findViewById(2131296521)).setText(BodyUtils.formatWeightWithUnit(f3));
            this.activity.updateProgress();
            DietPlanFastingDetailActivity dietPlanFastingDetailActivity6 = this.activity;
            dietPlanFastingDetailActivity6.refStage((NestedScrollView) dietPlanFastingDetailActivity6.findViewById(R.id.scrollView));
        }
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity7 = this.activity;
        // reducedWeight is set equal to currentWeight to mark the loaded weight as already saved.
        // The save and confirm buttons then write a weight only after the user changes it.
        dietPlanFastingDetailActivity7.reducedWeight = dietPlanFastingDetailActivity7.currentWeight;
    }
}
