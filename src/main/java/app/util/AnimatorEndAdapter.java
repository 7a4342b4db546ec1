/*
 * Adapts an Android animator listener to AnimatorUtils.AnimCallback by forwarding only the end
 * event; start, repeat and cancel are checked for null and otherwise ignored.
 */
package app.util;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.ralredex.dietplan.utils.AnimatorUtils;

public final class AnimatorEndAdapter implements Animator.AnimatorListener {

    @NonNull
    public final AnimatorUtils.AnimCallback callback;

    public AnimatorEndAdapter(@NonNull AnimatorUtils.AnimCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // checkNotNullParameter throws when the animator argument is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        // Android also calls onAnimationEnd after a cancel, so the callback runs for cancelled
        // animations too.
        callback.onAnimationEnd(animator);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");

    }

    @Override
    public void onAnimationStart(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");

    }
}
