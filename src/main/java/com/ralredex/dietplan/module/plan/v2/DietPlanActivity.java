/*
 * Diet plan screen with a day tab and a week tab, each a two-column grid, plus a custom day plan
 * list, a popular week plan list, and the views myCollectView, userGuideView and exclusiveView.
 * onViewInitialized finds the views, sets layout managers and tab listeners, and picks the
 * starting tab from AppState.usingPlan. performDataRequest then loads day and week plan lists from
 * bundled data and subscribes to events; it uses the views found earlier, so it must run after
 * onViewInitialized. onResume re-binds every list and re-applies the cached visibility flags.
 */
package com.ralredex.dietplan.module.plan.v2;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.plan.click.DietPlanBackListener;
import app.view.plan.click.DietPlanFirstTabListener;
import app.view.plan.click.DietPlanSecondTabListener;
import app.state.AppState;
import app.asset.PlanAssetLoader;
import app.store.cache.CacheManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.plan.v2.adapter.DayItemAdapter;
import com.ralredex.dietplan.module.plan.v2.adapter.WeekItemAdapter;
import com.ralredex.dietplan.repository.bean.base.ServerBaseBean;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListBean;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListItemBean;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListBean;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListItemBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;

import java.util.ArrayList;

public class DietPlanActivity extends BaseActivity {

    public LinearLayout tabContainer;
    public TextView titleText;
    public ImageView helpButton;
    public RelativeLayout dayTabLayout;
    public RelativeLayout weekTabLayout;
    public TextView weekTabText;
    public TextView dayTabText;
    public View weekIndicator;
    public View dayIndicator;
    public RecyclerView dayRecyclerView;
    public RecyclerView weekRecyclerView;
    public DietPlanCustomListView popListView;
    public DietPlanCustomListView customListView;
    public DietPlanMyCollectView myCollectView;
    public DietPlanUserGuideView userGuideView;
    public DietPlanExclusiveView exclusiveView;// 计划内容文案
    public GridLayoutManager dayLayoutManager;//定制方案布局管理器
    public GridLayoutManager weekLayoutManager;//周期断食布局管理器

    /**
     * Created lazily by the getters below; use the getters rather than the fields, which stay null
     * until first accessed.
     */
    public DayItemAdapter dayItemAdapter;
    public WeekItemAdapter weekItemAdapter;

    /**
     * Creating the adapter on first call lets onResume and the event observers refresh it even
     * when performDataRequest loaded no data.
     */
    public final DayItemAdapter getDayItemAdapter() {
        if (dayItemAdapter == null) {
            dayItemAdapter = new DayItemAdapter(new ArrayList<>());
        }
        return dayItemAdapter;
    }

    public final WeekItemAdapter getWeekItemAdapter() {
        if (weekItemAdapter == null) {
            weekItemAdapter = new WeekItemAdapter(new ArrayList<>());
        }
        return weekItemAdapter;
    }

    /**
     * Reads two cached flags. The "my_week_plan" key only needs to exist for myCollectView to
     * show. "is_guide_complete", default false, switches between the guide view and the exclusive
     * view, so exactly one of those two is visible after each call.
     */
    public final void updateGuideVisibility() {
        if (CacheManager.getNetworkCache().contains("my_week_plan")) {
            myCollectView.setVisibility(View.VISIBLE);
        } else {
            myCollectView.setVisibility(View.GONE);
        }

        boolean isCompleteGuide = CacheManager.getNetworkCache().getBoolean("is_guide_complete", false);
        if (!isCompleteGuide) {
            userGuideView.setVisibility(View.VISIBLE);
            exclusiveView.setVisibility(View.GONE);
        } else {
            // 完成新手引导
            userGuideView.setVisibility(View.GONE);
            exclusiveView.setVisibility(View.VISIBLE);
        }
    }

    public final void switchTab(int index) {
        // Index 0 selects the day tab and any other value selects the week tab. The selected tab
        // gets 16sp black text with its indicator and grid shown; the other gets 14sp grey text
        // with both hidden.
        if (index == 0) {
            //1.day
            dayTabText.setTextSize(16);
            dayTabText.setTextColor(Color.parseColor("#000000"));
            dayIndicator.setVisibility(View.VISIBLE);
            dayRecyclerView.setVisibility(View.VISIBLE);

            //2.week
            weekTabText.setTextSize(14);
            weekTabText.setTextColor(Color.parseColor("#777777"));
            weekIndicator.setVisibility(View.GONE);
            weekRecyclerView.setVisibility(View.GONE);
        } else {
            //1.day
            dayTabText.setTextSize(14);
            dayTabText.setTextColor(Color.parseColor("#777777"));
            dayIndicator.setVisibility(View.GONE);
            dayRecyclerView.setVisibility(View.GONE);

            //2.week
            weekTabText.setTextSize(16);
            weekTabText.setTextColor(Color.parseColor("#000000"));
            weekIndicator.setVisibility(View.VISIBLE);
            weekRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int provideContentView() {
        return R.layout.dp_activity_diet_plan_v2;
    }

    @Override
    public void onViewInitialized() {
        titleText = findViewById(R.id.titleText);
        helpButton = findViewById(R.id.helpButton);
        tabContainer = findViewById(R.id.tabContainer);
        myCollectView = findViewById(R.id.myCollectLayout);
        popListView = findViewById(R.id.popListView);
        customListView = findViewById(R.id.customListView);
        dayRecyclerView = findViewById(R.id.dayRecyclerView);
        weekRecyclerView = findViewById(R.id.weekRecyclerView);
        userGuideView = findViewById(R.id.guideLayout);
        dayTabLayout = findViewById(R.id.dayTabLayout);
        weekTabLayout = findViewById(R.id.weekTabLayout);
        dayTabText = findViewById(R.id.dayTabText);
        weekTabText = findViewById(R.id.weekTabText);
        dayIndicator = findViewById(R.id.dayIndicator);
        weekIndicator = findViewById(R.id.weekIndicator);
        exclusiveView = findViewById(R.id.exclusiveContentLayout);

        // Both grids use two columns and have nested scrolling off, so they do not take part in
        // nested scrolling with an enclosing scroll container.
        dayLayoutManager = new GridLayoutManager(this, 2);
        weekLayoutManager = new GridLayoutManager(this, 2);
        dayRecyclerView.setLayoutManager(dayLayoutManager);
        dayRecyclerView.setNestedScrollingEnabled(false);

        weekRecyclerView.setLayoutManager(weekLayoutManager);
        weekRecyclerView.setNestedScrollingEnabled(false);

        // 天方案标签点击事件
        dayTabLayout.setOnClickListener(new DietPlanFirstTabListener(this));
        // 周计划标签点击事件
        weekTabLayout.setOnClickListener(new DietPlanSecondTabListener(this));
        helpButton.setOnClickListener(new DietPlanBackListener(this));

        titleText.setText(getResources().getString(R.string.str_diet_plan));
        tabContainer.setVisibility(View.VISIBLE);
        // With no plan in use, neither tab is selected here and the tabs keep the state from the
        // layout. With a plan, the week tab opens when either its week list or its week time list
        // is non-null; otherwise the day tab opens.
        PlanUsingData inProgress = AppState.usingPlan;
        if (inProgress != null) {
            boolean isDayShow = !(inProgress.getWeekList() == null && inProgress.getWeekTimeList() == null);            // 判断是否存在“周内断食日”方案
            if (isDayShow) {
                switchTab(1); // 默认周方案
            } else {
                switchTab(0); // 默认天的方案
            }
        }
        // Guide visibility is applied on creation and again on every onResume.
        updateGuideVisibility();
    }

    @Override
    public void performDataRequest() {
        // If the day plan data is missing, the custom list is hidden and the day grid keeps no
        // adapter. Otherwise the "other" list feeds the custom list and the "fixed" list feeds the
        // day grid.
        ServerBaseBean<DayPlanListBean> data2 = PlanAssetLoader.loadDayPlanList(this);
        if (data2 == null) {
            customListView.setVisibility(View.GONE);
        } else {
            DayPlanListBean data = data2.getData();
            if (data == null) {
                customListView.setVisibility(View.GONE);
            } else {
                ArrayList<DayPlanListItemBean> dayPlanListBeans = new ArrayList<>();
                if (data.getOther() != null) {
                    if (!data.getOther().isEmpty()) {
                        dayPlanListBeans.addAll(data.getOther());
                    }
                }
                // setCustomPlanListData builds its adapter only on its first call, so data passed
                // on a later call is not shown.
                this.customListView.setCustomPlanListData(dayPlanListBeans);

                ArrayList<DayPlanListItemBean> dayPlanListBeans1 = new ArrayList<>();
                if (data.getFixed() != null) {
                    if (!data.getFixed().isEmpty()) {
                        dayPlanListBeans1.addAll(data.getFixed());
                    }
                }

                // The list is set before the adapter is attached, and the same lazily created
                // adapter is reused across calls.
                getDayItemAdapter().setList(dayPlanListBeans1);
                dayRecyclerView.setAdapter(getDayItemAdapter());
            }
        }

        // Week data: "flexible" feeds the popular list and "fixed" feeds the week grid. When the
        // result or its data is null, neither is filled and the week grid has no adapter.
        ServerBaseBean<WeekPlanListBean> data = PlanAssetLoader.loadWeekPlanList(this);
        if (data != null && data.getData() != null) {
            WeekPlanListBean weekPlanListBean = data.getData();
            ArrayList<WeekPlanListItemBean> flexibleList = new ArrayList<>();
            if (weekPlanListBean.getFlexible() != null) {
                if (!weekPlanListBean.getFlexible().isEmpty()) {
                    flexibleList.addAll(weekPlanListBean.getFlexible());
                }
            }
            popListView.setPopPlanListData(flexibleList);

            ArrayList<WeekPlanListItemBean> fixedList = new ArrayList<>();
            if (weekPlanListBean.getFixed() != null) {
                if (!weekPlanListBean.getFixed().isEmpty()) {
                    fixedList.addAll(weekPlanListBean.getFixed());
                }
            }
            getWeekItemAdapter().setList(fixedList);
            weekRecyclerView.setAdapter(getWeekItemAdapter());
        }

        // Observers are tied to this activity's lifecycle. A user-info update re-binds both grids
        // so their rows reflect the changed state.
        LiveEventBus.get("update_user_info").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                getDayItemAdapter().notifyDataSetChanged();
                getWeekItemAdapter().notifyDataSetChanged();
            }
        });

        // Any sender can post "start_plan_close_page" to close this activity; an exception from
        // finish is only logged.
        LiveEventBus.get("start_plan_close_page").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                try {
                    DietPlanActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null-checked so onResume does not fail if the view was not found.
        if (exclusiveView != null) exclusiveView.refresh();
        updateGuideVisibility();

        // Re-binding on resume lets rows show any shared state that changed while the activity was
        // in the background.
        getDayItemAdapter().notifyDataSetChanged();
        getWeekItemAdapter().notifyDataSetChanged();

        //pop弹窗的值
        if (popListView != null) {
            // The popular and custom adapters exist only after their setters ran in
            // performDataRequest, hence the null checks.
            if (popListView.popWeekAdapter != null) {
                popListView.popWeekAdapter.notifyDataSetChanged();
            }
        }
        if (customListView != null) {// 我的定制方案值
            if (customListView.customDayAdapter != null) {
                customListView.customDayAdapter.notifyDataSetChanged();
            }
        }
        // Visibility is applied a second time after the lists are refreshed.
        updateGuideVisibility();// 刷新视图状态
    }
}
