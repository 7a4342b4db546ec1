/*
 * Styles a habit tab's text when its selection changes. The selected tab's tv_habit_tab_text
 * becomes size 17 in primary12, and an unselected tab's becomes size 15 in text6. Colors are read
 * from the activity's resources.
 */
package app.habit.activity.listener;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.TabViewPagerHelper;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitListActivity;

public class TabTextStyler implements TabViewPagerHelper {
    public final HabitListActivity activity;
    public TabTextStyler(HabitListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSelected(TabLayout.Tab tab, View customView) {
        // Tabs without a custom view are left unstyled, since the text view is looked up inside
        // that view.
        if (customView == null) {
            return;
        }
        ((TextView) customView.findViewById(R.id.tv_habit_tab_text)).setTextSize(17);
        ((TextView) customView.findViewById(R.id.tv_habit_tab_text)).setTextColor(activity.getResources().getColor(R.color.primary12));
    }

    @Override
    public void onUnselected(TabLayout.Tab tab, View customView) {
        if (customView == null) {
            return;
        }
        ((TextView) customView.findViewById(R.id.tv_habit_tab_text)).setTextSize(15);
        ((TextView) customView.findViewById(R.id.tv_habit_tab_text)).setTextColor(activity.getResources().getColor(R.color.text6));
    }
}
