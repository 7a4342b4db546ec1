/*
 * When the animation this listener is attached to ends, it starts the VIP centre's animatorSet
 * without delay.
 */
package app.diet.vip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;

public class VipAnimationEndListener extends AnimatorListenerAdapter {

    public final DietPlanVipCenterActivity activity;

    public VipAnimationEndListener(DietPlanVipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The delay is reset to zero first, because start would otherwise honour any delay set
        // earlier.
        activity.animatorSet.setStartDelay(0);
        activity.animatorSet.start();
    }
}
