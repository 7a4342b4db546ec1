/*
 * Reveals the goal card text once an animation ends: the text is made visible, then faded in with
 * FadeInAnimator; only the end callback does work, while the start, repeat and cancel callbacks
 * are empty.
 */
package app.guide.achieve.click;

import android.animation.Animator;
import android.view.View;

import app.ui.progress.FadeInAnimator;
import app.ui.progress.ViewAnimator;

import com.ralredex.dietplan.module.guide.achieve.ExclusiveGuideActivity;

public class ExclusiveGuideAnimListener implements Animator.AnimatorListener {

    public final ExclusiveGuideActivity activity;

    public ExclusiveGuideAnimListener(ExclusiveGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.goalCardText.setVisibility(View.VISIBLE);
        ViewAnimator animator2 = new FadeInAnimator();
        animator2.setTarget(activity.goalCardText);
        // The fade lasts 600 milliseconds, and the duration is set before start.
        animator2.duration = 600L;
        animator2.start();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

}
