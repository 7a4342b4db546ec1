package app.calorie.bridge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalnevia.func.module.calorie.check.CalorieHomeFragment;

/**
 * End of the "food flies into the menu" animation on the calorie home page: the flying icon is
 * hidden and put back in place, and the menu badge and calorie total show the added food.
 */
public class AddIconAnimatorListener extends AnimatorListenerAdapter {
    public final CalorieHomeFragment fragment;

    public AddIconAnimatorListener(CalorieHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View icon = fragment.addFoodIcon;
        if (icon != null) {
            icon.setVisibility(View.GONE);
            icon.setTranslationX(0f);
            icon.setTranslationY(0f);
        }
        if (fragment.isUIActive()) {
            fragment.refreshMenuBadge();
            fragment.refreshCalorieTotal();
        }
    }
}
