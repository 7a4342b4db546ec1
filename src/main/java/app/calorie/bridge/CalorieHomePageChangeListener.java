/*
 * Reacts to page selection in the calorie home ViewPager2. It records the new index on the
 * fragment and logs one analytics event, whose name depends on the fragment's checkMode.
 */
package app.calorie.bridge;

import androidx.viewpager2.widget.ViewPager2;

import app.util.CommonUtils;

import com.jalnevia.func.module.calorie.check.CalorieHomeFragment;

public class CalorieHomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final CalorieHomeFragment fragment;

    public CalorieHomePageChangeListener(CalorieHomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        CalorieHomeFragment fragment = this.fragment;
        // Selecting the page already stored in selectedIndex returns early, so each real page
        // change logs exactly one event.
        if (fragment.selectedIndex == position) {
            return;
        }

        fragment.selectedIndex = position;
        if (fragment.checkMode) {
            CommonUtils.trackEvent("sp_category");
        } else {
            CommonUtils.trackEvent("jl_category");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }
}
