/*
 * Builds a two-tab screen of diet plans. Day plans and week plans each show in a two-column grid,
 * alongside side lists, a saved-plan view, and either a guide view or an exclusive-plan view.
 * initView finds every view, then loads both plan lists from PlanAssetLoader and splits each into
 * one list for its grid adapter and one for a separate list view. Tab clicks go to listener
 * objects built with this fragment, and two LiveEventBus observers are tied to its lifecycle.
 * Cached flags decide which optional views show, and those flags are read again each time the
 * fragment becomes visible.
 */
package com.ralredex.dietplan.module.plan.v3;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dietplan.module.plan.listener.EmptyPlanObserver;
import app.dietplan.module.plan.listener.FirstTabClickListener;
import app.dietplan.module.plan.listener.PlanAdaptersObserver;
import app.dietplan.module.plan.listener.SecondTabClickListener;
import app.asset.PlanAssetLoader;
import app.store.cache.CacheManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.plan.v2.DietPlanCustomListView;
import com.ralredex.dietplan.module.plan.v2.DietPlanExclusiveView;
import com.ralredex.dietplan.module.plan.v2.DietPlanMyCollectView;
import com.ralredex.dietplan.module.plan.v2.DietPlanUserGuideView;
import com.ralredex.dietplan.module.plan.v2.adapter.DayItemAdapter;
import com.ralredex.dietplan.module.plan.v2.adapter.WeekItemAdapter;
import com.ralredex.dietplan.repository.bean.base.ServerBaseBean;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListBean;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListItemBean;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListBean;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListItemBean;
import com.ralredex.dietplan.widget.guide.AlertFrameLayout;
import com.ralredex.dietplan.widget.guide.AlertPlanExclusiveGuide;
import com.ralredex.dietplan.widget.guide.BaseAlertView;

import java.util.ArrayList;

public class DietPlanListFragment extends BaseFragment {

    /**
     * All view and adapter fields are assigned in initView or by the lazy getters, so code that
     * reads them before initView runs sees null.
     */
    public TextView dayTabText, weekTabText;
    public RelativeLayout dayPlanTab, weekPlanTab;
    public View dayPlanContainer, weekPlanContainer;
    public RecyclerView dayPlanList, weekPlanList;
    /**
     * Both adapter fields are created lazily by getDayAdapter and getWeekAdapter; go through those
     * getters, since the fields may still be null.
     */
    public DayItemAdapter dayItemAdapter;
    public WeekItemAdapter weekItemAdapter;
    public GridLayoutManager dayLayoutManager;
    public GridLayoutManager weekLayoutManager;
    public DietPlanExclusiveView exclusiveView;
    public DietPlanUserGuideView userGuideView;
    public DietPlanMyCollectView myCollectView;
    /**
     * Both list views share one type: the custom one takes the day plans' other list, and the pop
     * one takes the week plans' flexible list.
     */
    public DietPlanCustomListView customPlanListView;
    public DietPlanCustomListView popPlanListView;
    public AlertFrameLayout alertFrameLayout;

    public DietPlanListFragment() { }

    @Override
    public void initView(View mRootView) {
        TextView pageTitle = mRootView.findViewById(R.id.plan_title);
        LinearLayout backBtn = mRootView.findViewById(R.id.plan_back);
        myCollectView = mRootView.findViewById(R.id.my_collect_plan);
        popPlanListView = mRootView.findViewById(R.id.xq_plan_list);
        customPlanListView = mRootView.findViewById(R.id.custom_plan_list);
        dayPlanList = mRootView.findViewById(R.id.day_plan_list);
        weekPlanList = mRootView.findViewById(R.id.week_plan_list);
        dayPlanTab = mRootView.findViewById(R.id.tab_day_plan);
        weekPlanTab = mRootView.findViewById(R.id.tab_week_plan);
        dayTabText = mRootView.findViewById(R.id.text_day_tab);
        weekTabText = mRootView.findViewById(R.id.text_week_tab);
        dayPlanContainer = mRootView.findViewById(R.id.day_plan_container);
        weekPlanContainer = mRootView.findViewById(R.id.week_plan_container);
        exclusiveView = mRootView.findViewById(R.id.diet_exclusive_view);
        userGuideView = mRootView.findViewById(R.id.user_guide_view);
        //day plan
        dayLayoutManager = new GridLayoutManager(getContext(), 2);
        weekLayoutManager = new GridLayoutManager(getContext(), 2);
        dayPlanList.setLayoutManager(dayLayoutManager);
        // Turning nested scrolling off stops each grid from sending its own nested scroll events
        // to a scrolling parent.
        dayPlanList.setNestedScrollingEnabled(false);

        //week plan
        weekPlanList.setLayoutManager(weekLayoutManager);
        weekPlanList.setNestedScrollingEnabled(false);
        //tab click event
        dayPlanTab.setOnClickListener(new FirstTabClickListener(this));
        weekPlanTab.setOnClickListener(new SecondTabClickListener(this));
        // Must run after the findViewById calls above, because it sets visibility on
        // myCollectView, userGuideView and exclusiveView.
        refreshVisibility();
        //day plans
        ServerBaseBean<DayPlanListBean> dayPlanListBean = PlanAssetLoader.loadDayPlanList(getContext());
        // A null response or null data hides the custom list, and the day grid gets no adapter on
        // this path.
        if(dayPlanListBean == null) {
            customPlanListView.setVisibility(View.GONE);
        } else {
            DayPlanListBean dayPlans = dayPlanListBean.getData();
            if(dayPlans == null) {
                customPlanListView.setVisibility(View.GONE);
            } else {
                // Items from getOther go to the custom list view and items from getFixed go to the
                // day grid; a null or empty source yields an empty list rather than null.
                ArrayList<DayPlanListItemBean> popList = new ArrayList<>();
                if(dayPlans.getOther() != null && !dayPlans.getOther().isEmpty()) {
                    popList.addAll(dayPlans.getOther());
                }
                ArrayList<DayPlanListItemBean> gizmoList = new ArrayList<>();
                if(dayPlans.getFixed() != null && !dayPlans.getFixed().isEmpty()) {
                    gizmoList.addAll(dayPlans.getFixed());
                }
                customPlanListView.setCustomPlanListData(popList);
                // The adapter receives its list before it is attached to the grid.
                getDayAdapter().setList(gizmoList);
                dayPlanList.setAdapter(getDayAdapter());
            }
        }
        //week plans
        ServerBaseBean<WeekPlanListBean> weekPlanListBean = PlanAssetLoader.loadWeekPlanList(getContext());
        // Unlike the day branch, a missing week response hides nothing; popPlanListView and the
        // week grid are just left without data.
        if(weekPlanListBean != null && weekPlanListBean.getData() != null) {
            WeekPlanListBean weekPlans = weekPlanListBean.getData();
            ArrayList<WeekPlanListItemBean> popStyleList = new ArrayList<>();
            if(weekPlans.getFlexible() != null&& !weekPlans.getFlexible().isEmpty()) {
                popStyleList.addAll(weekPlans.getFlexible());
            }
            // Flexible week plans feed popPlanListView, and fixed ones feed the week grid below.
            popPlanListView.setPopPlanListData(popStyleList);
            ArrayList<WeekPlanListItemBean> fixedWeekPlans = new ArrayList<>();
            if(weekPlans.getFixed() != null && !weekPlans.getFixed().isEmpty()) {
                fixedWeekPlans.addAll(weekPlans.getFixed());
            }
            getWeekAdapter().setList(fixedWeekPlans);
            weekPlanList.setAdapter(getWeekAdapter());
        }
        //add observer
        LiveEventBus.get("update_user_info").observe(this, new PlanAdaptersObserver(this));
        LiveEventBus.get("start_plan_close_page").observe(this, new EmptyPlanObserver(this));
        // Wraps the exclusive-plan guide, pointed at exclusiveView, in an AlertFrameLayout
        // attached to the host activity.
        alertFrameLayout = new AlertFrameLayout(getActivity(), new BaseAlertView[]{
                new AlertPlanExclusiveGuide(getContext(), exclusiveView)}, false, 12);
    }

    /**
     * Creates the adapter with an empty list on the first call and returns that same instance
     * afterwards, so initView and onVisibilityChanged act on one adapter; getWeekAdapter works the
     * same way.
     */
    public final DayItemAdapter getDayAdapter() {
        if (dayItemAdapter == null) {
            dayItemAdapter = new DayItemAdapter(new ArrayList<>());
        }
        return dayItemAdapter;
    }

    public final WeekItemAdapter getWeekAdapter() {
        if (weekItemAdapter == null) {
            weekItemAdapter = new WeekItemAdapter(new ArrayList<>());
        }
        return weekItemAdapter;
    }

    /**
     * myCollectView shows only when the key "my_week_plan" exists in the cache, whatever its
     * value; the guide flag, false when absent, shows exactly one of userGuideView and
     * exclusiveView.
     */
    public final void refreshVisibility() {
        if(CacheManager.getNetworkCache().contains("my_week_plan")) {
            myCollectView.setVisibility(View.VISIBLE);
        } else {
            myCollectView.setVisibility(View.GONE);
        }

        if (CacheManager.getNetworkCache().getBoolean("is_guide_complete", false)) {
            userGuideView.setVisibility(View.GONE);
            exclusiveView.setVisibility(View.VISIBLE);
        } else {
            userGuideView.setVisibility(View.VISIBLE);
            exclusiveView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diet_plan_list_v3;
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstTime) {
        // Becoming hidden does nothing. Each time the fragment becomes visible, the exclusive
        // view, the cache-driven visibility and all four adapters are refreshed, so changes saved
        // elsewhere appear.
        if (!visible) {
            return;
        }
        if(exclusiveView != null) {
            exclusiveView.refresh();
        }
        refreshVisibility();
        getDayAdapter().notifyDataSetChanged();
        getWeekAdapter().notifyDataSetChanged();
        // These inner adapters belong to the list views and are checked for null before use.
        if(popPlanListView != null && popPlanListView.popWeekAdapter != null) {
            popPlanListView.popWeekAdapter.notifyDataSetChanged();
        }
        if(customPlanListView != null && customPlanListView.customDayAdapter != null) {
            customPlanListView.customDayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the day plans for tab 0, otherwise the week plans.
     */
    public final void switchTab(int tabNum) {
        //tab bar
        if(tabNum == 0) {
            // The active tab gets 17sp black text with its container and list shown, and the other
            // tab gets 15sp grey text and is hidden with GONE; any tabNum other than 0, such as 1
            // or -1, selects the week tab.
            dayTabText.setTextSize(17);
            dayTabText.setTextColor(Color.parseColor("#000000"));
            dayPlanContainer.setVisibility(View.VISIBLE);
            dayPlanList.setVisibility(View.VISIBLE);
            weekTabText.setTextSize(15);
            weekTabText.setTextColor(Color.parseColor("#777777"));
            weekPlanContainer.setVisibility(View.GONE);
            weekPlanList.setVisibility(View.GONE);
        } else {
            dayTabText.setTextSize(15);
            dayTabText.setTextColor(Color.parseColor("#777777"));
            dayPlanContainer.setVisibility(View.GONE);
            dayPlanList.setVisibility(View.GONE);
            weekTabText.setTextSize(17);
            weekTabText.setTextColor(Color.parseColor("#000000"));
            weekPlanContainer.setVisibility(View.VISIBLE);
            weekPlanList.setVisibility(View.VISIBLE);
        }
    }

}
