/*
 * Page-change callback for the welcome pager that restyles the indicator views under
 * guide_indicator_group. The selected page's indicator becomes 15 dp wide and opaque, and every
 * other one becomes 6 dp wide at 0.3 alpha. The page position is wrapped by the adapter's item
 * count before it is matched to an indicator.
 */
package app.guide.welcome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.guide.start.WelcomeActivity;
import com.ralredex.dietplan.module.guide.start.WelcomeAdapter;

public class WelcomePageListener extends ViewPager2.OnPageChangeCallback {

    public final WelcomeActivity activity;

    public WelcomePageListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        super.onPageScrollStateChanged(i);
    }

    @Override
    public void onPageSelected(int position) {
        WelcomeActivity activity = this.activity;

        // Creates an adapter on the activity when it has none, so the item count below can be
        // read; this code does not attach it to the pager.
        if (activity.adapter == null) {
            activity.adapter = new WelcomeAdapter();
        }

        // Wraps the position into the item range: with 3 items, position 4 gives index 1. An empty
        // item list makes this throw ArithmeticException.
        int index = position % activity.adapter.items.size();

        int normalWidth = CommonUtils.dpToPx(6.0f);
        int selectedWidth = CommonUtils.dpToPx(15.0f);
        LinearLayout indicators = activity.findViewById(R.id.guide_indicator_group);
        int count = indicators.getChildCount();

        // Widen and highlight the indicator of the selected page
        for (int i = 0; i < count; i++) {
            View child = indicators.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (i == index) {
                params.width = selectedWidth;
                child.setAlpha(1.0f);
            } else {
                params.width = normalWidth;
                child.setAlpha(0.3f);
            }
            // Setting the params back requests a new layout, so the width change shows on screen.
            child.setLayoutParams(params);
        }
    }
}
