/*
 * Implements the menu manager's change callback for the calorie home screen. Adding a food loads
 * its image into the fragment's floating icon and animates the icon from where it sits onto the
 * food count view. Removing a food hides the add layout when nothing remains and refreshes the
 * badge and the calorie total. Saving finishes the fragment.
 */
package app.calorie.bridge;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import app.recipe.client.util.ViewUtils2;
import app.util.CommonUtils;

import com.jalnevia.func.base.fragment.BaseFuncKitFragment;
import com.jalnevia.func.module.calorie.add.menu.CalorieMenuManger;
import com.jalnevia.func.module.calorie.check.CalorieHomeFragment;

import java.util.Objects;

public class CalorieMenuChangeCallback implements CalorieMenuManger.IMenuChangeCallback {
    public final CalorieHomeFragment fragment;

    public CalorieMenuChangeCallback(CalorieHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange(String imgUrl) {
        CommonUtils.loadImage(fragment.addFoodIcon, imgUrl);
        addIconAnimot();
    }

    // Pops the added food's icon and moves it onto the food count view.
    private void addIconAnimot() {
        CalorieHomeFragment fragment = this.fragment;

        if (fragment.addFoodIcon != null) {
            fragment.addFoodIcon.setScaleX(0.1f);
            fragment.addFoodIcon.setScaleY(0.1f);
            fragment.addFoodIcon.setTranslationX(0.0f);
            fragment.addFoodIcon.setTranslationY(0.0f);
            fragment.addFoodIcon.setVisibility(View.VISIBLE);

            // One array is reused for both window positions, and the fragment's spare fields keep
            // the values. If the count view is missing, the previous target coordinates stay in
            // place.
            int[] location = new int[2];
            if (fragment.addFoodIcon != null) {
                fragment.addFoodIcon.getLocationInWindow(location);
                fragment.spareInt1 = location[0];
                fragment.spareInt2 = location[1];
            }

            if (fragment.foodNumView != null) {
                fragment.foodNumView.getLocationInWindow(location);
                fragment.spareInt3 = location[0];
                fragment.spareInt4 = location[1];
            }

            // Each offset is the target minus the start. An icon at (100, 800) and a count view at
            // (40, 1500) give a move of -60 by 700 pixels.
            int offsetX = fragment.spareInt3 - fragment.spareInt1;
            int offsetY = fragment.spareInt4 - fragment.spareInt2;

            AnimatorSet animatorSet = new AnimatorSet();

            ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(fragment.addFoodIcon, "scaleX", 0.1f, 1.2f, 1.0f);
            ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(fragment.addFoodIcon, "scaleY", 0.1f, 1.2f, 1.0f);
            ObjectAnimator translationX = ObjectAnimator.ofFloat(fragment.addFoodIcon, "translationX", 0.0f, offsetX);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(fragment.addFoodIcon, "translationY", 0.0f, offsetY);

            // Both scales run together first, and each translation starts after the scale ends.
            // setDuration on the set gives every child 300 ms, so the whole effect takes about 600
            // ms.
            animatorSet.play(scaleX1).with(scaleY1).before(translationX).before(translationY);
            animatorSet.setDuration(300);
            animatorSet.start();

            animatorSet.addListener(new AddIconAnimatorListener(fragment));
        }
    }

    @Override
    public void onRemove(int remainCount) {
        // Receives the count left after a removal, so the layout disappears only once the menu is
        // empty.
        ViewUtils2.setVisibility(remainCount == 0 ? View.GONE : View.VISIBLE, fragment.addLayout);
        fragment.refreshMenuBadge();
        fragment.refreshCalorieTotal();
    }

    @Override
    public void onSaveComplete() {
        BaseFuncKitFragment fragment = this.fragment;
        fragment.finish();
        CalorieMenuManger manger = CalorieMenuManger.getInstance();
        String dateId = this.fragment.dateId;
        Objects.requireNonNull(manger);
    }
}
