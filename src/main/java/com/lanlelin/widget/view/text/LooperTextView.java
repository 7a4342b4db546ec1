/*
 * Cycles short tips vertically inside a FrameLayout using two stacked single-line TextViews that
 * trade places. Each constructor builds both views and then the two translate animations. The end
 * of the animation on the view receiving the new text calls switchTip again, so once switchTip has
 * been called the cycle repeats on its own. switchTip swaps the textViewA and textViewB references
 * after each switch, so A always names the view that receives the next tip.
 */
package com.lanlelin.widget.view.text;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Objects;

/**
 * 循环播放上下滚动的公告轮播TextView
 */
public class LooperTextView extends FrameLayout {

    /**
     * Time of the last accepted switch in milliseconds; switchTip ignores calls that come less
     * than 1000 ms after it.
     */
    public long lastSwitchTime;
    public TextView textViewA;
    public TextView textViewB;
    /**
     * Size in dip applied to the next tip's view when its text is set.
     */
    public float tipTextSize=16;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;

    public LooperTextView(Context context) {
        super(context);
        initViews();
        initAnimations();
    }
    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initAnimations();
    }
    public LooperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initAnimations();
    }
    public final void initAnimations() {
        // Moves a view from its own place up by its own height; it is used on the outgoing view.
        slideInAnimation = createAnimation(0, -1);
        // Moves a view from one own height below up into place; its end listener drives the next
        // switch.
        slideOutAnimation = createAnimation(1, 0);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                switchTip(LooperTextView.this);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    public final void initViews() {
        textViewA = createTextView();
        textViewB = createTextView();
        // B is added first, so A is drawn on top at the start.
        addView(textViewB);
        addView(textViewA);
    }
    public static void switchTip(LooperTextView tipSwitcher) {
        Objects.requireNonNull(tipSwitcher);
        // With a 1500 ms start offset and a 1000 ms duration, listener-driven calls come about
        // 2500 ms apart and pass this check.
        if (System.currentTimeMillis() - tipSwitcher.lastSwitchTime < 1000) {
            return;
        }
        tipSwitcher.lastSwitchTime = System.currentTimeMillis();
        float textSize = tipSwitcher.tipTextSize;
        TextView oldTextView = tipSwitcher.textViewA;
        TextView tipTextView = tipSwitcher.textViewB;
        String tip = tipSwitcher.getNextTip();
        // Text and size are replaced only when getNextTip yields a non-empty string; otherwise the
        // view keeps its previous text.
        if (!TextUtils.isEmpty(tip)) {
            oldTextView.setText(tip);
            oldTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        tipTextView.startAnimation(tipSwitcher.slideInAnimation);
        oldTextView.startAnimation(tipSwitcher.slideOutAnimation);
        // Brings the outgoing view to the front at once, before the animations have run.
        tipSwitcher.bringChildToFront(tipTextView);
        tipSwitcher.textViewA = tipTextView;
        tipSwitcher.textViewB = oldTextView;
    }
    //滚动动画
    public final Animation createAnimation(float fromYValue, float toYValue) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromYValue, Animation.RELATIVE_TO_SELF, toYValue);
        animation.setDuration(1000);
        // The offset delays each animation by 1500 ms, which holds a tip on screen before it
        // moves.
        animation.setStartOffset(1500);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
    public final TextView createTextView() {
        TextView textView = new TextView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#222222"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        return textView;
    }


    private String getNextTip() {
        return null;
    }
}
