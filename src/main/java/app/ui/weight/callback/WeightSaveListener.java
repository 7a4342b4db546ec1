/*
 * After a save in WeightShowItemPopupView, reloads the fragment's settings and chart, then draws
 * the goal line if a goal weight is cached.
 */
package app.ui.weight.callback;

import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.widget.popup.WeightShowItemPopupView;

public class WeightSaveListener implements WeightShowItemPopupView.OnSaveListener {
    public final BodyWeightFragment fragment;

    public WeightSaveListener(BodyWeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSuccess() {
        this.fragment.loadSettings();
        this.fragment.refreshChart();
        float goalWeight = CacheManager.getNetworkCache().getFloat("goal_weight", -1.0F);
        // -1 is the default when "goal_weight" was never stored, so no goal line is drawn; a
        // cached 55 draws the line at 55.
        if (goalWeight ==  -1.0F) {
            return;
        }
        this.fragment.setGoalLine(goalWeight);

    }
}
