/*
 * Switches the month view between two modes on tab selection. The tab whose text is "饮食期" sets
 * MonthItemView.loadState to 0, and any other tab sets it to 1. The view is then redrawn and its
 * hint animation replayed.
 */
package app.month.view;

import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.module.main.month.MonthItemView;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final MonthItemView view;

    public TabSelectListener(MonthItemView view) {
        this.view = view;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if ("饮食期".equals((String) tab.getText())) {
            // loadState is static, so the chosen mode is shared by every MonthItemView instance.
            MonthItemView.loadState = 0;
        } else {
            MonthItemView.loadState = 1;
        }
        view.invalidateMonthViews();
        view.playHintAnimation();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
