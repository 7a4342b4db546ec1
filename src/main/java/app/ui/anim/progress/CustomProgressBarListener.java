/*
 * Forwards each animator frame to the static CustomProgressBar.updateProgress with the bar given
 * at construction, so one static method serves any bar.
 */
package app.ui.anim.progress;

import android.animation.ValueAnimator;

import com.ralredex.dietplan.widget.view.CustomProgressBar;

public class CustomProgressBarListener implements ValueAnimator.AnimatorUpdateListener {

    public final CustomProgressBar progressBar;

    public CustomProgressBarListener(CustomProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CustomProgressBar.updateProgress(progressBar, animation);
    }
}
