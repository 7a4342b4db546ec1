package app.ui.progress;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Fades the view in from fully transparent to opaque; the caller makes it visible first.
 */
public class FadeInAnimator extends ViewAnimator {

    @Override
    protected List<ValueAnimator> createAnimators(View target) {
        List<ValueAnimator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f));
        return animators;
    }
}
