/*
 * Runs a lucky-draw screen. A decorative image spins without end, and the start button gives the
 * span view a random speed, a zero angle and the slowing flag. When that view later reports an
 * angle at or below zero after a tap, a LuckyDrawDialog with a LuckyDrawPayCallback opens 500 ms
 * later and the view's drawing thread is stopped. The drawing flag links the tap to the roll
 * listener. performDataRequest uses spanView, so onViewInitialized must have assigned the views
 * first.
 */
package com.ralredex.dietplan.module.pay;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import app.diet.vip.LuckyDrawPayCallback;
import app.store.cache.CacheManager;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.widget.dialog.LuckyDrawDialog;
import com.ralredex.dietplan.widget.view.vip.LuckyDrawSpanView;

/** 幸运抽奖页面 */
public class VipLuckyDrawActivity extends BaseActivity {
    /**
     * 滚动 view
     */
    public ImageView rotateView;

    /**
     * 启动按钮
     */
    public ImageView startButton;

    /**
     * 抽奖中心布局
     */
    public LuckyDrawSpanView spanView;

    /**
     * Set when the wheel stops; kept so that a dialog already on screen is not stacked again and
     * so onDestroy can dismiss it.
     */
    public LuckyDrawDialog luckyDrawDialog;

    public ImageView closeButton;
    /**
     * True from a start tap until the delayed stop runnable runs. Without it, an angle at or below
     * zero reported before any tap would open the dialog.
     */
    public boolean drawing;

    @Override
    public void onDestroy() {
        // Dismissed here so the dialog window does not outlive the activity.
        if (this.luckyDrawDialog != null) {
            this.luckyDrawDialog.dismiss();
            this.luckyDrawDialog = null;
        }
        // The rotation repeats forever and never ends by itself, so it must be cleared here.
        if (this.rotateView != null && this.rotateView.getAnimation() != null) {
            this.rotateView.clearAnimation();
        }
        super.onDestroy();
    }

    @Override
    public int provideContentView() {
        return R.layout.activity_vip_lucky_draw;
    }

    @Override
    public void onViewInitialized() {
        this.rotateView = findViewById(R.id.iv_vip_lucky_draw_transparent);
        this.startButton = findViewById(R.id.iv_vip_lucky_draw_button);
        this.spanView = findViewById(R.id.surface_span_view);
        this.closeButton = findViewById(R.id.back_button);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.anim.no_anim, R.anim.anim_bottom_out);
                finish();
            }
        });
        this.startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                drawing = true;
                // The button stays disabled until the stop runnable re-enables it, so a second tap
                // cannot restart a draw that is still running.
                startButton.setEnabled(false);
                spanView.randomizeSpeed();
                spanView.angle = 0.0F;
                spanView.slowing = true;
            }
        });

        // Pivots on the view's centre (0.5 of its own width and height) through one full turn. A
        // 13000 ms turn with a linear interpolator gives a constant speed of about 27.7 degrees
        // per second, and a repeat count of -1 means infinite.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setDuration(13000);
        rotate.setRepeatCount(-1); // 设置动画重复执行的次数
        rotate.setInterpolator(new LinearInterpolator());
        this.rotateView.startAnimation(rotate);
    }

    @Override
    public void performDataRequest() {
        // Clears the first-entry flag in the network cache on every entry to this screen.
        CacheManager.getNetworkCache().saveBoolean("first_enter_lucky_draw",
                false);
        this.spanView.setOnSpanRollListener(new LuckyDrawSpanView.SpanRollListener() {

            @Override
            public void onSpanRollListener(double angle) {
                // Only a stop that follows a tap counts; once drawing is reset, further reports at
                // zero do nothing.
                if (angle <= 0.0 && drawing) {
                    Runnable runnable = new Runnable() {

                        @Override
                        public void run() {
                            startButton.setEnabled(true);
                            // A new dialog is built only when none exists or the previous one is
                            // no longer showing.
                            if (luckyDrawDialog == null
                                    || !luckyDrawDialog.isShowing()) {
                                luckyDrawDialog = new LuckyDrawDialog(
                                        VipLuckyDrawActivity.this,
                                        new LuckyDrawPayCallback(
                                                VipLuckyDrawActivity.this));
                                luckyDrawDialog.show();
                            }
                            drawing = false;
                            // 停止绘制线程并释放 surface
                            LuckyDrawSpanView view = spanView;
                            // Stops the view's loop flag, detaches it from its surface holder,
                            // then interrupts and joins the thread on the main thread before
                            // dropping the reference. Any exception is only logged.
                            try {
                                view.running = false;
                                view.getHolder().removeCallback(view);
                                Thread thread = view.thread;
                                if (thread != null) {
                                    thread.interrupt();
                                    try {
                                        view.thread.join();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    view.thread = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    Handler handler = VipLuckyDrawActivity.this.handler;
                    // If the activity handler is null, nothing is posted, so the button is not
                    // re-enabled and no dialog appears.
                    if (handler != null) {
                        handler.postDelayed(runnable, 500);
                    }
                }
            }
        });
    }
}
