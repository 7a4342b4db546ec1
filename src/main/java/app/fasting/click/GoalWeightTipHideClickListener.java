/*
 * Does the same as the close listener: it marks the add-weight hint as seen in CacheManager, hides
 * the hint image and opens the add-weight dialog, so either control gives the same result.
 */
package app.fasting.click;

import android.view.View;
import android.widget.ImageView;

import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingGoalWeightView;
import app.store.cache.CacheManager;

public final class GoalWeightTipHideClickListener implements View.OnClickListener {
    public final DietPlanFastingGoalWeightView view;

    public GoalWeightTipHideClickListener(DietPlanFastingGoalWeightView dietPlanFastingGoalWeightView) {
        this.view = dietPlanFastingGoalWeightView;
    }

    @Override
    public final void onClick(View view) {
        DietPlanFastingGoalWeightView dietPlanFastingGoalWeightView = this.view;
        DietPlanFastingGoalWeightView dietPlanFastingGoalWeightView2 = dietPlanFastingGoalWeightView;
        // The flag is written before the view changes, so it is set even when the hint image is
        // null.
        CacheManager.getInstance().saveBoolean("add_weight_tip_fasting_tab", true);
        ImageView addWeightTip = dietPlanFastingGoalWeightView2.addWeightTip;
        if (addWeightTip != null) {
            addWeightTip.setVisibility(View.GONE);
        }
        dietPlanFastingGoalWeightView2.showAddWeightDialog();
    }
}
