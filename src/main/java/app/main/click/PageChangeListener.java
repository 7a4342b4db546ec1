/*
 * Keeps a TabLayout in step with a ViewPager: when a page is selected, the tab at the same index
 * is selected. Scroll callbacks do nothing.
 */
package app.main.click;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final TabLayout tabLayout;

    public PageChangeListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        TabLayout tabLayout = this.tabLayout;
        TabLayout.Tab tab = tabLayout.getTabAt(i);
        // getTabAt gives null for an index with no tab, for example when there are more pages than
        // tabs; no tab is selected then.
        if (tab == null) {
            return;
        }
        tab.select();
    }
}
