/*
 * A guide overlay that walks the user through up to three steps, moving its inflated view to the
 * bottom of rect1, rect2 or rect3 for each step and drawing a rounded highlight over toRect. The
 * step field drives everything: the two click handlers advance it and call updateStep, which
 * repositions the view, records baseTranslationY and dismisses once step passes 2. getFloatAnim
 * bobs the view up to 20 pixels below baseTranslationY. getAnim fades the view out and back in,
 * resets to step 0 at its midpoint and restarts the bobbing when it ends.
 */
package com.ralredex.dietplan.widget.guide;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.melvetro.login.R;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.utils.AnimatorUtils;

public class AlertFastingView extends BaseAlertView {

    /**
     * The rects are created lazily by their getters and stay at 0 until something fills them, so
     * positions derived from them are 0 before that.
     */
    public RectF toRect, rect1, rect2, rect3;
    /**
     * Current guide step: 0, 1 or 2; updateStep treats any larger value as finished and dismisses.
     */
    public int step = 0;
    public ValueAnimator anim;
    /**
     * Resting translation that the bobbing offset is added to; updateStep resets it each time the
     * view is moved to a new step.
     */
    public float baseTranslationY;
    public ValueAnimator floatAnim;

    protected AlertFastingView(Context context) {
        super(context, null);
    }

    /**
     * Built once and reused. Its progress runs from 0 to 1 in two halves: the first fades the view
     * out, the second fades it back in after switching to step 0.
     */
    private ValueAnimator getAnim() {
        if (anim == null) {
            anim = AnimatorUtils.createAnimator(new float[]{0, 1}, 400, 0, 0, null, null, new AnimatorUtils.AnimCallback() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getFloatAnim().cancel();
                    getFloatAnim().start();
                }
            }, new AnimatorUtils.ValueCallback() {
                @Override
                public void onUpdate(float progress) {
                    View mView = getMView();
                    // Example: at progress 0.25 alpha is 1 - 0.5 = 0.5 (fading out); at 0.75 it is
                    // (0.75 - 0.5) * 2 = 0.5 (fading in).
                    if (progress >= 0.5f) {
                        // The step check makes the reset to step 0 happen on only one frame, not
                        // on every update after the midpoint.
                        if (step != 0) {
                            step = 0;
                            updateStep();
                        }
                        if (mView != null) mView.setAlpha((progress - 0.5f) * 2);
                        // Every frame pins the view to toRect's bottom, overriding the rect1
                        // position that updateStep sets when it resets to step 0.
                        if (mView != null) mView.setTranslationY(getToRect().bottom);
                    } else {
                        if (mView != null) mView.setAlpha(1 - progress * 2);
                        if (mView != null) mView.setTranslationY(getToRect().bottom);
                    }
                    FrameLayout guideFrame = getGuideFrame();
                    if (guideFrame == null) return;
                    // Redraws the overlay so the highlight keeps up with the view's changes.
                    guideFrame.invalidate();
                }
            }, 60);
        }
        return anim;
    }

    private RectF getRect1() {
        return rect1 == null ? rect1 = new RectF() : rect1;
    }

    private RectF getRect2() {
        return rect2 == null ? rect2 = new RectF() : rect2;
    }

    private RectF getRect3() {
        return rect3 == null ? rect3 = new RectF() : rect3;
    }

    @Override
    public void prepare() {
        getRect1();
        throw new NullPointerException();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_guide_fasting;
    }

    @Override
    public void drawGuide(Canvas canvas) {
        // Corner radius on both axes comes from getRound, so the highlight is a 16 dp rounded
        // rectangle.
        canvas.drawRoundRect(getToRect(), getRound(), getRound(), getDstPaint());
    }

    @Override
    public void bindClicks() {
        View v;
        View mView = getMView();
        if (mView == null) return;
        v = mView.findViewById(R.id.tv_next);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the timer state reports fasting, the next step is shown; otherwise step 1
                // is skipped by jumping two steps, e.g. from 0 straight to 2.
                if (PlanTimerManager.holder.getInstance().listeners.state.isFasting()) {
                    step++;
                } else {
                    step += 2;
                }
                updateStep();
            }
        });
        v = mView.findViewById(R.id.tv_nextRecording);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last step this button closes the guide, stopping the bobbing first; on
                // earlier steps it advances like the other button.
                if (step == 2) {
                    getFloatAnim().cancel();
                    dismiss();
                } else {
                    step++;
                    updateStep();
                }
            }
        });
    }

    public void updateStep() {
        View mView = getMView();
        if (mView == null) return;
        if (step == 0) {
            ((LinearLayout) mView.findViewById(R.id.ll_step1)).setVisibility(VISIBLE);
            ((LinearLayout) mView.findViewById(R.id.ll_step2)).setVisibility(GONE);
            mView.setTranslationY(getRect1().bottom);
            baseTranslationY = mView.getTranslationY();
            // Only step 0 starts the bobbing; later steps change baseTranslationY, which the
            // already running float animation picks up on its next frame.
            getFloatAnim().start();
        } else if (step == 1) {
            ((TextView) mView.findViewById(R.id.tv_describe)).setText("点这里可以查看断食期间，你身体发生的变化。");
            mView.setTranslationY(getRect2().bottom);
            baseTranslationY = mView.getTranslationY();
        } else if (step == 2) {
            ((LinearLayout) mView.findViewById(R.id.ll_step1)).setVisibility(GONE);
            ((LinearLayout) mView.findViewById(R.id.ll_step2)).setVisibility(VISIBLE);
            mView.setTranslationY(getRect3().bottom);
            baseTranslationY = mView.getTranslationY();
        } else {
            // Any step past 2 ends the guide.
            dismiss();
        }
    }

    private float getRound() {
        return CommonUtils.dp(16);
    }

    public ValueAnimator getFloatAnim() {
        if (floatAnim == null) {
            // The values 0, 1, 0 make the offset rise from 0 to 20 pixels and fall back to 0 on
            // each cycle.
            floatAnim = AnimatorUtils.createAnimator(new float[]{0f, 1f, 0f}, 1000, ValueAnimator.INFINITE, 0, null, null, new AnimatorUtils.AnimCallback() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    View mView = getMView();
                    // When stopped, the current position, including any bobbing offset, becomes
                    // the new base, or 0 when the view is gone.
                    baseTranslationY = mView == null ? 0 : mView.getTranslationY();
                }
            }, new AnimatorUtils.ValueCallback() {
                @Override
                public void onUpdate(float progress) {
                    View mView = getMView();
                    if (mView == null) return;
                    mView.setTranslationY(baseTranslationY + progress * 20);
                }
            }, 88);
        }
        return floatAnim;
    }

    public RectF getToRect() {
        return toRect == null ? toRect = new RectF() : toRect;
    }
}
