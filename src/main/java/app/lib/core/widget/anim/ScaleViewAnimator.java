package app.lib.core.widget.anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pulse: the view grows from its normal size to scale and back within one run, e.g. 1.04 makes a
 * save button breathe by 4%.
 */
public class ScaleViewAnimator extends BaseViewAnimator {

    public final float scale;

    public ScaleViewAnimator(float scale) {
        this.scale = scale;
    }

    @Override
    protected List<ValueAnimator> createAnimators(View target) {
        List<ValueAnimator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, scale, 1f));
        animators.add(ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, scale, 1f));
        return animators;
    }
}
