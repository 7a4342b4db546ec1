/*
 * Chains the next lucky draw animation: when the animation it listens to ends, it starts the
 * activity's badgeAnimator.
 */
package app.diet.vip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralredex.dietplan.module.pay.VipLuckyDrawPayActivity;

public class LuckyDrawSecondAnimListener extends AnimatorListenerAdapter {
    public final VipLuckyDrawPayActivity activity;

    public LuckyDrawSecondAnimListener(VipLuckyDrawPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the delay first makes the badge animation begin the moment the previous one
        // ends.
        activity.badgeAnimator.setStartDelay(0);
        activity.badgeAnimator.start();
    }
}
