/*
 * Receives the weight chosen in the weight editor popup and shows it on the detail screen. It sets
 * currentWeight, rewrites the weight label, updates the progress and refreshes the stage view.
 * reducedWeight is left alone, so the confirm and save buttons see the difference and call
 * saveWeight.
 */
package app.fasting.click;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melvetro.login.R;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import app.util.BodyUtils;

public final class GoalWeightEditCallback implements OnOneParamsListener {
    public final DietPlanFastingDetailActivity activity;

    public GoalWeightEditCallback(DietPlanFastingDetailActivity dietPlanFastingDetailActivity) {
        this.activity = dietPlanFastingDetailActivity;
    }

    @Override
    public final void onCall(Object obj) {
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity = this.activity;
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity2 = dietPlanFastingDetailActivity;
        // The popup must pass a Float: any other type fails the cast, and null fails on
        // floatValue.
        Float f2 = (Float) obj;
        dietPlanFastingDetailActivity2.currentWeight = f2.floatValue();
        // 2131296521: current weight text
        ((TextView) dietPlanFastingDetailActivity2.findViewById(2131296521)).setText(BodyUtils.formatWeightWithUnit(dietPlanFastingDetailActivity2.currentWeight));
        dietPlanFastingDetailActivity2.updateProgress();
        DietPlanFastingDetailActivity dietPlanFastingDetailActivity3 = dietPlanFastingDetailActivity2;
        dietPlanFastingDetailActivity2.refStage((NestedScrollView) dietPlanFastingDetailActivity3.findViewById(R.id.scrollView));
    }
}
