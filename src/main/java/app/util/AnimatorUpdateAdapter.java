/*
 * Forwards each ValueAnimator frame's animated value to an AnimatorUtils.ValueCallback.
 */
package app.util;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.ralredex.dietplan.utils.AnimatorUtils;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {

    @NonNull
    public final AnimatorUtils.ValueCallback callback;

    public AnimatorUpdateAdapter(@NonNull AnimatorUtils.ValueCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator such as ValueAnimator.ofFloat; any other value type
        // throws ClassCastException here.
        callback.onUpdate((Float) animation.getAnimatedValue());
    }
}
