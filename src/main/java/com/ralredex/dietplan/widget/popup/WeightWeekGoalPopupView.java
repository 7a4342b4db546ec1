/*
 * Bottom popup where dragging a MotionLayout slider picks a weekly weight-loss rate for the
 * distance between the cached start and goal weights. Slider progress is rounded to tenths and
 * offset by 0.5 to give the rate, and refreshSummary() turns it into a week count, a difficulty
 * text and cached totals on every transition step. The save label stores the rate under
 * "loss_weight" and reports it through Callback, then either dismisses or plays confirmLayout's
 * transition. Launcher builds the popup, and showIfNeeded() opens it only when both weights are
 * cached and no rate is.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.textutil.StringHelper;
import app.store.cache.CacheManager;
import app.util.BodyUtils;
import app.util.CommonUtils;
import app.popup.anim.WeightWeekGoalShowImageRunnable;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralredex.dietplan.widget.anim.FloatAnimImageView;

public final class WeightWeekGoalPopupView extends BottomPopupView {
    public static final WeightWeekGoalPopupView.Launcher LAUNCHER = new WeightWeekGoalPopupView.Launcher();
    /**
     * Same object as LAUNCHER, so either name reaches the one Launcher instance.
     */
    public static final WeightWeekGoalPopupView.Launcher Companion = LAUNCHER;
    public final Callback callback;
    public MotionLayout confirmLayout;
    public float goalWeight;
    public float initWeight;
    public MotionLayout progressLayout;
    /**
     * Set on the first save tap and never cleared, which switches the save label from saving to
     * dismissing.
     */
    public boolean submitted;
    /**
     * Chooses what the first save tap does next: true plays confirmLayout's transition, and false
     * dismisses at once.
     */
    public final boolean transitionOnSave;

    public interface Callback {
        void onResult(float lossPerWeek);
    }

    public static final class Launcher {
        public final WeightWeekGoalPopupView create(Context context, boolean transitionOnSave, Callback callback) {
            PopupInfo config = new PopupInfo();
            config.isDismissOnTouchOutside = Boolean.TRUE;
            config.isDestroyOnDismiss = true;
            WeightWeekGoalPopupView weightWeekGoalPopupView = new WeightWeekGoalPopupView(context, transitionOnSave, callback);
            // The popup info is attached before show(), so outside taps dismiss it and dismissal
            // destroys it.
            weightWeekGoalPopupView.popupInfo = config;
            return weightWeekGoalPopupView;
        }

        public final WeightWeekGoalPopupView createAndShow(Context context, boolean transitionOnSave, Callback callback) {
            return (WeightWeekGoalPopupView) create(context, transitionOnSave, callback).show();
        }

        public void showIfNeeded(Context context, boolean transitionOnSave, Callback callback) {
            try {
                float lossWeight = CacheManager.getNetworkCache().getFloat("loss_weight", -1.0f);
                float initWeight = CacheManager.getNetworkCache().getFloat("init_weight", -1.0f);
                float goalWeight = CacheManager.getNetworkCache().getFloat("goal_weight", -1.0f);
                // -1 marks a missing key. For example, with no rate saved, init 80 and goal 70,
                // the popup shows. A saved rate, or either weight missing, skips it.
                if (lossWeight == -1.0f && initWeight != -1.0f && goalWeight != -1.0f) {
                    create(context, transitionOnSave, callback).show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public WeightWeekGoalPopupView(Context context, boolean transitionOnSave, Callback callback) {
        super(context);
        this.transitionOnSave = transitionOnSave;
        this.callback = callback;
    }

    public final void refreshSummary() {
        // MotionLayout progress runs from 0 to 1 and is snapped to tenths, so the rate takes the
        // steps 0.5 to 1.5. For example, progress 0.46 becomes rint(4.6)=5, then 0.5, which gives
        // a rate of 1.0.
        float progress = ((float) ((int) Math.rint(this.progressLayout.getProgress() * 10.0f))) / 10.0f;
        float lossPerWeek = progress + 0.5f;
        // abs() lets a goal above the start weight give the same week count as the equal loss.
        float totalLoss = Math.abs(this.initWeight - this.goalWeight);
        // The int cast truncates, and the count never drops below 1. For example, a start of 80
        // and a goal of 70 give 10 kg; at 1.0 per week that is 10 weeks, and at 1.5 it is 6.67,
        // shown as 6.
        int weeks = (int) Math.max(totalLoss / lossPerWeek, 1.0f);
        ((TextView) findViewById(2131296908)).setText(weeks + "周");
        int totalWeeks = (int) Math.max(totalLoss / lossPerWeek, 1.0f);
        // These totals are written on every call, so each slider step overwrites them, not only a
        // save.
        CacheManager.getNetworkCache().saveInt("loss_weight_total_time", totalWeeks);
        CacheManager.getNetworkCache().saveFloat("loss_weight_total_kg", totalLoss);
        ((TextView) findViewById(2131297064)).setText(StringHelper.newBuilderChar('-').append(BodyUtils.formatWeightWithUnit(lossPerWeek)).append("/周").toString());
        TextView textView = findViewById(2131296662);
        TextView textView2 = findViewById(2131296496);
        // A float rate is compared with double bounds. 0.8f and 1.1f sit just above their bounds
        // and 1.4f just below, so 0.5 to 0.7 take the first text, 0.8 to 1.0 the second, 1.1 to
        // 1.4 the third, and only 1.5 the last.
        if (lossPerWeek < 0.8d) {
            textView.setText("简单");
            textView2.setText("对于大多数人来说，在此级别的计划是最容易实现的。");
        } else if (lossPerWeek < 1.1d) {
            textView.setText("正常(推荐)");
            textView2.setText("根据我们的评估，这是获得可持续成功的完美速度。");
        } else if (lossPerWeek < 1.4d) {
            textView.setText("困难");
            textView2.setText("这个级别根据挑战性，适合具有断食经验的人。");
        } else {
            textView.setText("很困难");
            textView2.setText("极具挑战性，且非常严格。如果你没有太多的断食经验，建议先从简单级别开始。");
        }
    }

    @Override
    public void onCreate() {
        // These fallbacks differ from the -1 that showIfNeeded() checks. A popup built directly
        // with create() and no cached weights uses 60 and 0, which is a 60 kg total.
        this.initWeight = CacheManager.getNetworkCache().getFloat("init_weight", 60.0f);
        this.goalWeight = CacheManager.getNetworkCache().getFloat("goal_weight", 0.0f);
        this.confirmLayout = (MotionLayout) findViewById(2131297448);
        this.progressLayout = (MotionLayout) findViewById(2131297161);
        // The transition listeners, touch handling, delayed animation and save label are wired
        // only when the slider view is found.
        if (this.progressLayout != null) {
            this.progressLayout.addTransitionListener(new MotionLayout.TransitionListener() {
                @Override
                public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                    // Refreshing on each change keeps the week count and difficulty text in step
                    // with the drag, not just its end.
                    WeightWeekGoalPopupView.this.refreshSummary();
                }

                @Override
                public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                    WeightWeekGoalPopupView.this.refreshSummary();
                }

                @Override
                public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                }

                @Override
                public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
                }
            });
            // Read once when onCreate() runs. The delayed runnable uses this value, not any later
            // cache state.
            float savedLoss = CacheManager.getNetworkCache().getFloat("loss_weight", 0.0f);
            this.progressLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override // android.view.View.OnTouchListener
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    // Hide the floating hint image once the user starts dragging
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        FloatAnimImageView floatImage = WeightWeekGoalPopupView.this.findViewById(2131296811);
                        floatImage.setVisibility(View.INVISIBLE);
                    }
                    // Returning false leaves the event unconsumed, so MotionLayout still handles
                    // the drag itself.
                    return false;
                }
            });
            // The 300 ms delay runs the initial slider animation after the popup has been laid out
            // and shown.
            this.progressLayout.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    try {
                        float floatValue = Float.valueOf(savedLoss);
                        MotionLayout layout = WeightWeekGoalPopupView.this.progressLayout;
                        if (layout != null) {
                            // Animate the slider to the saved weekly loss, or a hint position when none is saved
                            if (floatValue > 0.0f) {
                                // This is the inverse of the rate mapping. A saved rate of 1.2
                                // animates the slider to progress 0.7.
                                layout.touchAnimateTo(5, floatValue - 0.5f, 2.0f);
                            } else {
                                // Progress 0.3 corresponds to a rate of 0.8, the lowest step of
                                // the second difficulty band.
                                layout.touchAnimateTo(5, 0.3f, 0.5f);
                                WeightWeekGoalPopupView.this.progressLayout.postDelayed(new WeightWeekGoalShowImageRunnable(WeightWeekGoalPopupView.this), 500L);
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
            CommonUtils.setClickListener((TextView) findViewById(2131297249), new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // The first tap saves and reports the rate once. Later taps reach dismiss()
                    // only after confirmLayout passes 0.9 progress, so repeated taps never save
                    // twice.
                    if (!WeightWeekGoalPopupView.this.submitted) {
                        WeightWeekGoalPopupView.this.submitted = true;
                        // The rounding matches refreshSummary(), so the saved rate equals the one
                        // shown on screen.
                        float progress = ((float) ((int) Math.rint(WeightWeekGoalPopupView.this.progressLayout.getProgress() * 10.0f))) / 10.0f;
                        float lossPerWeek = progress + 0.5f;
                        CacheManager.getNetworkCache().saveFloat("loss_weight", lossPerWeek);
                        Callback callback = WeightWeekGoalPopupView.this.callback;
                        if (callback != null) {
                            callback.onResult(lossPerWeek);
                        }
                        if (WeightWeekGoalPopupView.this.transitionOnSave) {
                            // After this, the popup stays open until a later tap finds
                            // confirmLayout's progress above 0.9.
                            WeightWeekGoalPopupView.this.confirmLayout.transitionToEnd();
                        } else {
                            dismiss();
                        }
                    } else if (WeightWeekGoalPopupView.this.confirmLayout.getProgress() > 0.9f) {
                        dismiss();
                    }
                }
            });
        }
        // Runs once so the labels are filled before any drag or transition event arrives.
        refreshSummary();
    }

    @Override
    public int getImplLayoutId() {
        return 2131493057;
    }
}
