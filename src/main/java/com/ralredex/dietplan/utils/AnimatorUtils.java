/*
 * Builds a ValueAnimator over the given float keyframes, using flag bits that reset chosen
 * arguments to defaults before the animator is configured. The ValueCallback is attached through
 * AnimatorUpdateAdapter as the update listener. The AnimCallback, when present, is attached
 * through AnimatorEndAdapter as a lifecycle listener. The animator is returned without being
 * started.
 */
package com.ralredex.dietplan.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import app.util.AnimatorEndAdapter;
import app.util.AnimatorUpdateAdapter;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class AnimatorUtils {
    public static ValueAnimator createAnimator(float[] values,
            long duration,
            int mRepeatCount,
            long mStartDelay,
            Interpolator mInterpolator,
            Function1 updateFun,
            AnimCallback onStartFun,
            ValueCallback onEndFun,
            int flags) {

        // Flag bits: 2 sets duration to 600 ms, 4 sets repeat count to 0, 8 sets start delay to 0,
        // 16 removes the interpolator and 64 drops onStartFun; other bits change nothing.
        if ((flags & 2) != 0) {
            duration = 600;
        }
        if ((flags & 4) != 0) {
            mRepeatCount = 0;
        }
        if ((flags & 8) != 0) {
            mStartDelay = 0;
        }
        if ((flags & 16) != 0) {
            mInterpolator = null;
        }
        if ((flags & 64) != 0) {
            onStartFun = null;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(Arrays.copyOf(values, values.length));
        animator.setRepeatCount(mRepeatCount);
        animator.setStartDelay(mStartDelay);
        animator.setDuration(duration);
        animator.setInterpolator(mInterpolator);

        animator.addUpdateListener(new AnimatorUpdateAdapter(onEndFun));
        if (onStartFun != null) {
            animator.addListener(new AnimatorEndAdapter(onStartFun));
        }

        return animator;
    }

    public interface AnimCallback {

        void onAnimationEnd(Animator animator);

    }
    public interface ValueCallback {

        void onUpdate(float value);

    }


}
