/*
 * Shows the user's own weekly plan. onViewInitialized wires the click and scroll listeners and
 * starts the title bar transparent. It also shows the target weight, cached with a 60 kg default,
 * and starts WeightLoadTask on a background task. performDataRequest restores the week plan from
 * the "my_week_plan" JSON into usingData and draws its week list in the chart. It also labels the
 * plan as running when its id matches AppState.usingPlan, and attaches the fasting-alert list and
 * the start button listener. usingData stays null when that cache key is absent.
 */
package com.ralredex.dietplan.module.plan;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppState;
import app.store.cache.CacheManager;
import app.diet.plan.detail.FinishPlanClickListener;
import app.diet.plan.detail.MyPlanStartClickListener;
import app.diet.plan.detail.TitleAlphaScrollListener;
import app.diet.plan.detail.WeightLoadTask;
import app.util.BodyUtils;
import app.util.CommonUtils;
import util.kit.GsonUtils;

import com.melvetro.login.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.plan.adapter.DietPlanFastingAlertAdapter;
import com.ralredex.dietplan.module.plan.adapter.MyPlanDescAdapter;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.widget.week.DietPlanWeekFastingEatChartView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 我的周计划详情
 */
public final class MyDietPlanPlanActivity extends BaseActivity {
    /**
     * Null when "my_week_plan" is not cached or its JSON parses to null.
     */
    public PlanUsingData usingData;
    public MyPlanDescAdapter descAdapter;


    @Override
    public int provideContentView() {
        return R.layout.diet_plan_detail_my;
    }


    @Override
    public void onViewInitialized() {
        ImageView rightTopCustomerServiceIv = findViewById(R.id.right_top_customerService_iv);
        rightTopCustomerServiceIv.setOnClickListener(new FinishPlanClickListener(this));

        findViewById(R.id.top_title_bg).setBackgroundColor(Color.WHITE);
        // mutate keeps the zero alpha private to this drawable, so the title bar starts fully
        // transparent.
        findViewById(R.id.top_title_bg).getBackground().mutate().setAlpha(0);

        NestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new TitleAlphaScrollListener(this));

        RecyclerView descRv = findViewById(R.id.md_rv);
        // An existing adapter is reused, so running this again does not replace the list's data
        // source.
        if (descAdapter == null) {
            descAdapter = new MyPlanDescAdapter();
        }
        descRv.setAdapter(descAdapter);
        // 目标体重，默认60kg
        float weight = CacheManager.getNetworkCache().getFloat("goal_weight", 60f);
        TextView mineTargetTv = findViewById(R.id.mine_target_tv);
        mineTargetTv.setText(BodyUtils.formatWeightWithUnit(weight));
        findViewById(R.id.fasting_alert_explain).setBackgroundColor(Color.parseColor("#FFF5E1"));

        CommonUtils.runAsync(new WeightLoadTask(this, ""));
    }

    @Override
    public void performDataRequest() {
        DietPlanWeekFastingEatChartView chartView = findViewById(R.id.chart_view);
        chartView.setDrawThumb(false);
        // The contains check means a missing key leaves usingData and the chart untouched instead
        // of parsing an empty string.
        if (CacheManager.getNetworkCache().contains("my_week_plan")) {
            usingData = GsonUtils.fromJson(CacheManager.getNetworkCache().getString("my_week_plan", ""), PlanUsingData.class);
            DietPlanWeekFastingEatChartView chartView2 = findViewById(R.id.chart_view);
            chartView2.setList(usingData == null ? null : usingData.getWeekList());
            Object usingId = usingData == null ? null : usingData.getId();
            // A null id never matches; with no active plan the other side is null, so the label
            // stays unchanged.
            if (usingId != null && Intrinsics.areEqual(usingId, AppState.usingPlan == null ? null : AppState.usingPlan.getId())) {
                TextView planStart = findViewById(R.id.plan_start_tv);
                planStart.setText("计划进行中");
            }
        }
        RecyclerView fastingAlertRv = findViewById(R.id.fasting_alert_rv);
        // A new alert adapter is created on every call.
        DietPlanFastingAlertAdapter fastingAlertAdapter = new DietPlanFastingAlertAdapter();
        fastingAlertRv.setAdapter(fastingAlertAdapter);


        ConstraintLayout startLayout = findViewById(R.id.plan_start_layout);
        startLayout.setOnClickListener(new MyPlanStartClickListener(this));

    }



}
