package app.lib.core.widget.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.List;

/**
 * A reusable animation of one view: set the target, then duration / repeatCount / startDelay, then
 * start(). Subclasses say which property animators make up the effect; repeatCount is applied to
 * each of them (ValueAnimator.INFINITE, -1, repeats for ever), so the whole effect repeats.
 */
public abstract class BaseViewAnimator {

    /** Length of one run in ms. */
    public long duration = 1000L;

    /** Extra runs after the first; -1 repeats until cancel() or the view is gone. */
    public int repeatCount = 0;

    /** Delay before the first run in ms. */
    public long startDelay = 0L;

    public View target;

    public AnimatorSet animatorSet;

    public BaseViewAnimator setTarget(View target) {
        this.target = target;
        return this;
    }

    /** The property animators of one run on target, without duration or repeat set. */
    protected abstract List<ValueAnimator> createAnimators(View target);

    /** Starts the effect on target; does nothing without a target. A running effect restarts. */
    public void start() {
        if (target == null) {
            return;
        }
        cancel();
        List<ValueAnimator> animators = createAnimators(target);
        for (ValueAnimator animator : animators) {
            animator.setDuration(duration);
            animator.setRepeatCount(repeatCount);
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators.toArray(new Animator[0]));
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    public boolean isRunning() {
        return animatorSet != null && animatorSet.isRunning();
    }
}
