/*
 * Forwards each animator frame to the static WaterDrinkingProgressBar.updateProgress with the bar
 * given at construction, so one static method serves any bar.
 */
package app.ui.anim.progress;

import android.animation.ValueAnimator;

import com.ralredex.dietplan.widget.view.WaterDrinkingProgressBar;

public class WaterDrinkingListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaterDrinkingProgressBar waterBar;

    public WaterDrinkingListener(WaterDrinkingProgressBar progressBar) {
        waterBar = progressBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        WaterDrinkingProgressBar.updateProgress(waterBar, animation);
    }
}
