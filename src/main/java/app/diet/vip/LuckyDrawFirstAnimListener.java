/*
 * Chains lucky draw animations: when the animation it listens to ends, it starts the activity's
 * iconAnimator.
 */
package app.diet.vip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralredex.dietplan.module.pay.VipLuckyDrawPayActivity;

public class LuckyDrawFirstAnimListener extends AnimatorListenerAdapter {
    public final VipLuckyDrawPayActivity activity;

    public LuckyDrawFirstAnimListener(VipLuckyDrawPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The delay is cleared first so the chained animator begins at once.
        activity.iconAnimator.setStartDelay(0);
        activity.iconAnimator.start();
    }
}
