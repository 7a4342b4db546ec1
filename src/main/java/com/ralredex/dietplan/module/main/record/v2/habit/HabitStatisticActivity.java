/*
 * The daily statistics screen. onViewInitialized binds the views, sets an empty list adapter,
 * hands the back button and date selection to listener classes given this activity, and logs a
 * show event. performDataRequest picks today as selectedDate, starts the per-day load for that
 * date and the totals load, and then marks the date in the date view.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.habit.activity.listener.HabitStatisticBackListener;
import app.habit.activity.listener.HabitStatisticDateSelectListener;
import app.habit.activity.listener.LoadDayTotalsTask;
import app.habit.activity.listener.LoadEveryDayTask;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.record.v2.adapter.HabitStatisticAdapter;

import java.util.ArrayList;

public class HabitStatisticActivity extends BaseActivity {
    public TextView titleText;
    public TextView subtitleText;
    public TextView totalText;
    public TextView foodCalorieText;
    public TextView sportCalorieText;
    public RecyclerView statisticList;
    public HabitStatisticAdapter adapter;
    public ImageView backButton;
    public HabitStatisticDateView dateView;
    /**
     * The date string the per-day load is started with. It is null until performDataRequest sets
     * it to today.
     */
    public String selectedDate;

    @Override
    public int provideContentView() {
        return R.layout.activity_habit_statistic;
    }

    @Override
    public void onViewInitialized() {
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        totalText = findViewById(R.id.totalText);
        foodCalorieText = findViewById(R.id.foodCalorieText);
        sportCalorieText = findViewById(R.id.sportCalorieText);
        statisticList = findViewById(R.id.statisticList);
        backButton = findViewById(R.id.backButton);
        dateView = findViewById(R.id.dateView);


        titleText.setText("每日统计");

        backButton.setOnClickListener(new HabitStatisticBackListener(this));

        adapter = new HabitStatisticAdapter(new ArrayList<>());
        statisticList.setAdapter(adapter);

        dateView.setOnDateSelectListener(new HabitStatisticDateSelectListener(this));

        DietPlanHelper.trackEvent("jl_tj_show");
    }

    @Override
    public void performDataRequest() {
        selectedDate = DietPlanHelper.todayString();
        LoadEveryDayTask task = new LoadEveryDayTask(this, "", selectedDate);
        CommonUtils.runTask(task);
        // Unlike the per-day task, the totals task is given no date.
        LoadDayTotalsTask taskTotal = new LoadDayTotalsTask(this, "");
        CommonUtils.runTask(taskTotal);

        // selectDate also hides the today button when the date matches today, and passes the date
        // to the select listener if one is set.
        if (dateView != null) {
            dateView.selectDate(selectedDate);
        }
    }

}
