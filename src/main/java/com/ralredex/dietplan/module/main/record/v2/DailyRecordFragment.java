/*
 * Daily record screen: initView binds the child cards, sets today's date and registers
 * lifecycle-bound observers on LiveEventBus channels and Room LiveData, each built with this
 * fragment, then requests the habit configuration. setCurrentDate stores the date and starts the
 * diet and daily-habit load tasks. It runs again each time the screen becomes visible, and that
 * visible path also adds the automatic daily check-in when today has none, reloads water and
 * toggles the guide tip. onDestroy releases the diet client owned by the data card.
 */
package com.ralredex.dietplan.module.main.record.v2;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import app.main.click.record.daily.DailyRecordObserver;
import app.main.click.record.daily.DailyRecordWaterLoadTask;
import app.main.click.record.daily.DayDataLoadTask;
import app.main.click.record.daily.EveryDayHabitLoadTask;
import app.main.click.record.daily.DietRefreshObserver;
import app.main.click.record.daily.HabitObserver;
import app.main.click.record.daily.HabitRefreshObserver;
import app.main.click.record.daily.HabitSignListener;
import app.main.click.record.daily.HabitStatisticCallback;
import app.main.click.record.daily.HabitStatisticClickListener;
import app.main.click.record.daily.ThumbAnimObserver;
import app.main.click.record.daily.UsedHabitRefreshObserver;
import app.main.click.record.daily.WaterObserver;
import app.main.click.record.daily.WeightObserver;
import app.dietplan.util.DietPlanHelper;
import app.dietplan.task.AddHabitRecordTask;
import app.util.CommonUtils;
import app.network.ApiClient;
import app.store.cache.CacheManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.plan.v2.DietPlanCustomTipView;
import com.ralredex.dietplan.repository.api.service.ApiService;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;
import com.ralredex.dietplan.widget.anim.sign.ThumbView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DailyRecordFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    public String currentDate;

    public DailyRecordDataView dataView;
    public DailyRecordWaterView waterView;
    public DailyRecordWeightView weightView;
    public ThumbView thumbView;

    public DailyRecordHabitView habitView;

    public DietPlanCustomTipView tipView;
    public ImageView addButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_record;
    }

    /**
     * Throws NullPointerException for a null fragment. It then sets currentDate to a yyyy-MM-dd
     * HH:mm:ss string rather than a bare day and reloads only the daily habit records with that
     * string; unlike setCurrentDate it does not start DayDataLoadTask.
     */
    public static void refreshHabitRecordsNow(DailyRecordFragment fragment) {
        Objects.requireNonNull(fragment);
        String now = fragment.currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        CommonUtils.execute(new EveryDayHabitLoadTask(fragment, "", now));
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean top) {
        if (visible) {
            // 每次显示的时候刷新当前的日期
            setCurrentDate(DietPlanHelper.todayString());
            // 今天还没有自动打卡记录时补一条
            if (habitView != null) {
                // Because currentDate is read after setCurrentDate, the auto check-in runs only
                // when the newly set day string equals formatDay(now); a null or different day
                // skips it.
                String day = currentDate;
                String today = DietPlanHelper.formatDay(System.currentTimeMillis());
                if (day != null && today.equals(day)) {
                    // Looks up today's records for habit id 10000L; inserting only when none exist
                    // keeps repeated visibility changes from adding a second automatic record for
                    // the same day.
                    List<HabitEveryDayUsedDietPlanTable> habits = DietPlanDB.Companion.getInstance().getHabitEveryDayUsedDao()
                            .getEveryDayUsedHabitByDay_id(day, 10000L);
                    if (habits == null || habits.isEmpty()) {
                        long dayTime = System.currentTimeMillis();
                        HabitEveryDayUsedDietPlanTable habit = new HabitEveryDayUsedDietPlanTable();
                        habit.setHabitId(10000L);
                        habit.setHabitName("每日打卡（自动）");
                        habit.setType(1);
                        habit.setTime(dayTime);
                        habit.setDayTime(DietPlanHelper.formatTime(dayTime, "yyyy-MM-dd HH:mm:ss"));
                        habit.setDay(DietPlanHelper.formatDay(dayTime));
                        HabitSignListener onSignListener = new HabitSignListener(habitView, habit);
                        // 开启任务添加数据
                        CommonUtils.execute(new AddHabitRecordTask("", habit, onSignListener));
                    }
                }
            }

            // Water is reloaded on every visible event, whether or not the habit branch above ran.
            CommonUtils.execute(new DailyRecordWaterLoadTask(this, ""));

            // 是否显示提示框
            if (CacheManager.getNetworkCache().getBoolean("is_guide_complete", false)) {
                tipView.setVisibility(View.GONE);
            } else {
                tipView.setTipContent("录入身体数据定制饮食计划");
                tipView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView(View rootView) {
        DietPlanHelper.trackEvent("jl_show");
        addButton = rootView.findViewById(R.id.daily_fragment_add_button);
        dataView = rootView.findViewById(R.id.daily_record_data_layout);
        tipView = rootView.findViewById(R.id.daily_record_tips_view);
        weightView = rootView.findViewById(R.id.daily_record_weight_layout);
        habitView = rootView.findViewById(R.id.daily_record_used_habit_view);
        thumbView = rootView.findViewById(R.id.iv_thumb);
        waterView = rootView.findViewById(R.id.daily_record_water_layout);
        {
            // Converts 16 dp to pixels with the system density, rounding to nearest: density 2.75
            // gives 44 + 0.5 = 44.5, truncated to 44, and density 3 gives 48.
            float scale = Resources.getSystem().getDisplayMetrics().density;
            int dpValue = (int) (16 * scale + 0.5f);
            CommonUtils.setViewMargin(waterView, dpValue);
        }

        // 获取当前数据的日期
        currentDate = DietPlanHelper.formatDay(System.currentTimeMillis());
        // This first call starts the diet and habit load tasks before any of the observers below
        // is registered.
        setCurrentDate(currentDate);

        // 进行数据监听 和后续数据加载
        LiveEventBus.get("Water_UNIT").observe(this, new WaterObserver(this));
        DietPlanDB.Companion companion = DietPlanDB.Companion;
        companion.getInstance().getWeightRecordDao().getCurrentWeightObs().observe(this, new WeightObserver(this));
        companion.getInstance().getHabitUsedDao().getUsedHabitObs().observe(this, new HabitObserver(this));
        // 水分监听
        LiveEventBus.get("bus_water_update").observe(this, new DietRefreshObserver(this));
        // 监听习惯的使用顺序改变
        LiveEventBus.get("bus_used_habit_sort").observe(this, new UsedHabitRefreshObserver(this));
        // 监听打卡事件 图标动效
        LiveEventBus.get("bus_used_habit_sign_success").observe(this, new ThumbAnimObserver(this));
        // 监听习惯的打卡情况 重新处理
        LiveEventBus.get("bus_used_habit_sign_removed").observe(this, new HabitRefreshObserver(this));
        // 监听习惯打卡添加
        LiveEventBus.get("bus_used_habit_sign_add").observe(this, new DailyRecordObserver(this));
        // 获取习惯配置
        ApiClient apiClient = ApiClient.Holder.INSTANCE;
        // The shared ApiClient gets its ApiService created lazily here on first use, and later
        // calls reuse the stored instance.
        if (apiClient.apiService == null) {
            apiClient.apiService = apiClient.getRetrofit().create(ApiService.class);
        }
        subscribe(apiClient.apiService.getHabitConfig(), new HabitStatisticCallback(this));

        addButton.setOnClickListener(new HabitStatisticClickListener(this));
    }

    /**
     * Stores the date first, then starts both tasks through CommonUtils.execute; the habit task
     * receives the date as an argument, while the diet task is given only the fragment.
     */
    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
        // 饮食数据加载
        CommonUtils.execute(new DayDataLoadTask(this, ""));
        // 每日打卡数据
        CommonUtils.execute(new EveryDayHabitLoadTask(this, "", currentDate));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dataView stays null until initView assigns it, so both the view and its client are
        // checked before releasing the client created in the card's constructor.
        if (dataView != null) {
            if (dataView.dietClient != null) {
                dataView.dietClient.onHandleRelease();
            }
        }
    }
}
