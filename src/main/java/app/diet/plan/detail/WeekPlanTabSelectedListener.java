package app.diet.plan.detail;

import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;

/**
 * Meal-skip tabs of the week plan screen: each selected tab filters the recipes and the chart
 * through the activity.
 */
public final class WeekPlanTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final WeekDietPlanDetailActivity activity;

    public WeekPlanTabSelectedListener(WeekDietPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.selectTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
