/*
 * The add-habit screen, with two tabs, hot and custom, each backed by a HabitFragment that differs
 * only in habitType (1 and 0). onViewInitialized sets the title and back handling and logs a show
 * event. performDataRequest builds the custom tab views and links the TabLayout and the ViewPager
 * both ways through two listeners. It then gives the pager an adapter that holds the two fragments
 * in tab order.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.main.click.PageChangeListener;
import app.main.click.TabSelectionListener;
import app.habit.activity.listener.HabitListBackListener;
import app.habit.activity.listener.TabTextStyler;
import app.dietplan.util.DietPlanHelper;
import app.util.BodyUtils;

import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.MFragmentAdapter;
import com.ralredex.dietplan.widget.title.DietPlanTitleView;

import kotlin.collections.CollectionsKt;

import java.util.List;

public class HabitListActivity extends BaseActivity {
    public DietPlanTitleView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public HabitFragment hotFragment;
    public HabitFragment customFragment;

    @Override
    public int provideContentView() {
        return R.layout.activity_habit_list;
    }

    @Override
    public void onViewInitialized() {
        titleView = findViewById(R.id.titleView);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // The title view's titleText and leftIcon may be null, so each is checked before use.
        TextView titleText = titleView.titleText;
        if (titleText != null) {
            titleText.setText("添加习惯");
        }
        ImageView leftIcon = titleView.leftIcon;
        if (leftIcon != null) {
            leftIcon.setOnClickListener(new HabitListBackListener(this));
        }

        DietPlanHelper.trackEvent("jl_xg_tjxg_show");
    }

    @Override
    public void performDataRequest() {
        String[] tabs = {"热门", "自定义"};
        for (String title : tabs) {
            // 每个标签占屏幕宽度的一半
            View tabView = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.tab_item_title_orange, null, false);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
            // Read after addTab, because the view was inflated with no parent and so carries no
            // layout params of its own. On a 1080 px screen each tab becomes 540 px wide.
            ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
            layoutParams.width = BodyUtils.getScreenWidth() / 2;
            tabView.setLayoutParams(layoutParams);
            ((TextView)tabView.findViewById(R.id.tv_habit_tab_text)).setText(title);
        }
        TabTextStyler tabTextStyler = new TabTextStyler(this);
        // The first tab is styled by hand. The selection listener is registered only afterwards,
        // so it never hears of the tab already selected when the tabs were added.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        tabTextStyler.onSelected(firstTab, firstTab != null ? firstTab.getCustomView() : null);
        // Tab taps move the pager and page swipes move the tab strip, which keeps the two in step.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(tabTextStyler, viewPager));
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageChangeListener(tabLayout));
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment is created only when none is held yet, so a repeated call reuses the same two
        // fragments.
        if (hotFragment == null) {
            hotFragment = new HabitFragment();
            // habitType must be set before the pager creates the fragment's view, because initView
            // reads it to decide on the footer.
            hotFragment.habitType = 1;
        }
        if (customFragment == null) {
            customFragment = new HabitFragment();
            customFragment.habitType = 0;
        }
        // The list order matches the tab order, so tab 0 shows hot habits and tab 1 custom ones.
        List<Fragment> fragmentList = CollectionsKt.listOf(hotFragment, customFragment);
        String[] titleList = new String[]{"热门", "自定义"};
        MFragmentAdapter mFragmentAdapter = new MFragmentAdapter(fragmentManager,
                fragmentList, titleList, 0, 8);
        viewPager.setAdapter(mFragmentAdapter);
    }
}
