package com.ralredex.dietplan.widget.anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A hint image (e.g. a finger over a slider) that floats up and down for as long as it is attached
 * and visible. Callers only show or hide it (VISIBLE / INVISIBLE); the floating starts and stops
 * with that.
 */
public class FloatAnimImageView extends AppCompatImageView {

    /** How far the image rises, in dp. */
    private static final float FLOAT_DP = 8f;
    /** One rise or fall, in ms. */
    private static final long FLOAT_DURATION = 800L;

    private ValueAnimator floatAnimator;

    public FloatAnimImageView(@NonNull Context context) {
        this(context, null);
    }

    public FloatAnimImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatAnimImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateFloating();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFloating();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateFloating();
    }

    /** True while the image is floating. */
    public boolean isFloating() {
        return floatAnimator != null && floatAnimator.isStarted();
    }

    private void updateFloating() {
        if (isAttachedToWindow() && isShown()) {
            startFloating();
        } else {
            stopFloating();
        }
    }

    private void startFloating() {
        if (isFloating()) {
            return;
        }
        float distance = FLOAT_DP * getResources().getDisplayMetrics().density;
        floatAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -distance);
        floatAnimator.setDuration(FLOAT_DURATION);
        floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatAnimator.start();
    }

    private void stopFloating() {
        if (floatAnimator != null) {
            floatAnimator.cancel();
            floatAnimator = null;
        }
        setTranslationY(0f);
    }
}
