/*
 * Copies TabLayout selection onto a ViewPager and passes select and unselect events, each with the
 * tab's custom view, to a TabViewPagerHelper. Reselecting a tab does nothing.
 */
package app.main.click;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.module.main.TabViewPagerHelper;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final TabViewPagerHelper tabHelper;
    public final ViewPager viewPager;

    public TabSelectionListener(TabViewPagerHelper helper, ViewPager pager) {
        this.tabHelper = helper;
        this.viewPager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The pager moves before the helper is told. A null tab or a null pager skips the move,
        // but the helper is still called.
        if (tab != null) {
            ViewPager pager = this.viewPager;
            if (pager != null) {
                pager.setCurrentItem(tab.getPosition());
            }
        }
        TabViewPagerHelper helper = this.tabHelper;
        // A null tab gives a null view, so the helper then receives null for both arguments.
        View view = tab == null ? null : tab.getCustomView();
        helper.onSelected(tab, view);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabViewPagerHelper helper = this.tabHelper;
        View view = tab == null ? null : tab.getCustomView();
        helper.onUnselected(tab, view);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
