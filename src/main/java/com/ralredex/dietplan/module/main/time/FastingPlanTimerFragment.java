package com.ralredex.dietplan.module.main.time;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dietplan.util.DietPlanHelper;
import app.fasting.timer.BodyStateOpenListener;
import app.fasting.timer.EatTimeRecordTask;
import app.fasting.timer.EditWeekTimeListener;
import app.fasting.timer.FastingDetailLauncher;
import app.fasting.timer.FastingTimerClickForwarder;
import app.fasting.timer.FastingTimerClickListener;
import app.fasting.timer.FastingToggleListener;
import app.fasting.timer.ProgressRefreshRunnable;
import app.fasting.timer.RecordInsertTask;
import app.fasting.timer.RestDayToggleListener;
import app.fasting.timer.SymptomTipRunnable;
import app.fasting.timer.WaterRecordLoadTask;
import app.fasting.timer.WaterUpdateNotifyAction;
import app.fasting.timer.WeekPlanSaveTask;
import app.fasting.timer.WeightObserver;
import app.fasting.timer.WeightValueCallback;
import app.main.click.record.daily.WaterUpdateAction;
import app.state.AppState;
import app.store.cache.CacheManager;
import app.ui.timer.plan.PlanTimerHelper;
import app.util.BodyStates;
import app.util.CommonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.PopupInfo;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.main.time.adapter.DrinkingTipAdapter;
import com.ralredex.dietplan.module.main.time.guide.FoodRecommendFragment;
import com.ralredex.dietplan.module.main.time.listener.OnTimerChangeListener;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.repository.bean.DietWeekItemBean;
import com.ralredex.dietplan.repository.bean.body.BodyStateBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.FastingTimeAlertPopupView;
import com.ralredex.dietplan.widget.popup.PlanTimeOutPopupView;
import com.ralredex.dietplan.widget.popup.RemindPopupView;
import com.ralredex.dietplan.widget.popup.WaterGoalWheelPopupView;
import com.ralredex.dietplan.widget.popup.WeekPlanRestDayTipsPopupView;
import com.ralredex.dietplan.widget.text.CenterTextDrawableView;
import com.ralredex.dietplan.widget.view.PlanTimeProgressView;
import com.ralredex.dietplan.widget.wave.WaterWaveView;
import com.ralredex.dietplan.widget.week.DietPlanWeekFastingEatChartView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The fasting timer tab, shown while a plan is in use. PlanTimerManager ticks once a second while
 * the tab is visible; each tick and each state change of PlanTimerHelper (idle, fasting, fasting
 * full, fasting over, eating, eating over) redraws the ring, the elapsed and remaining times and
 * the toggle. Day plans are started and ended by hand with the toggle; week plans follow their
 * week slots (with a rest day and the week editor); the free plan only counts up. Below the ring
 * sit the last finished fast, water and weight, tips, the fasting knowledge tips and the meal
 * suggestions of the plan day (FoodRecommendFragment, a child fragment).
 */
public final class FastingPlanTimerFragment extends BaseFragment implements OnTimerChangeListener, View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    public PlanTimerManager planTimerManager;
    /**
     * The newest row of table_dp_diet_lan_record, kept up to date from the database; the start
     * and end tasks read and change it.
     */
    public DietPlanRecordDietPlanTable currentRecord;
    /**
     * Today's water in ml, its target and one cup.
     */
    public int waterIntake;
    public int waterTarget = 2000;
    public int waterUnit = 100;
    /**
     * The latest weight in kg.
     */
    public float weight = 60.0f;
    /**
     * Shared with every WeightValueCallback, so the move event is tracked once.
     */
    public final boolean[] weightMoveTracked = new boolean[]{false};

    public PlanTimeProgressView progressView;
    public ImageView thumbImg;
    public TextView planNameText;
    public TextView stateText;
    public TextView timeText;
    public TextView remainText;
    public TextView progressInfoText;
    public View startEndLayout;
    public TextView planStartText;
    public TextView planEndText;
    public TextView toggleText;
    public View editWeekText;
    public View weekLayout;
    public DietPlanWeekFastingEatChartView weekChart;
    public CenterTextDrawableView restDayText;
    public TextView finishDescText;
    public TextView waterAmountText;
    public TextView waterTargetText;
    public WaterWaveView waterWaveView;
    public TextView weightText;
    public TextView weightUnitText;
    public FoodRecommendFragment foodRecommendFragment;

    /**
     * The phase start (fasting or eating start) for which the over-time popup was shown, so it
     * shows once per phase.
     */
    public long timeOutShownForStart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diet_plan_fasting_timer;
    }

    @Override
    public void initView(View view) {
        planTimerManager = PlanTimerManager.holder.getInstance();

        progressView = view.findViewById(R.id.timer_progress_view);
        thumbImg = view.findViewById(R.id.iv_thumb);
        planNameText = view.findViewById(R.id.timer_plan_name);
        stateText = view.findViewById(R.id.timer_state_text);
        timeText = view.findViewById(R.id.timer_time_text);
        remainText = view.findViewById(R.id.timer_remain_text);
        progressInfoText = view.findViewById(R.id.tv_progress_info);
        startEndLayout = view.findViewById(R.id.timer_start_end_layout);
        planStartText = view.findViewById(R.id.tv_plan_start);
        planEndText = view.findViewById(R.id.tv_plan_end);
        toggleText = view.findViewById(R.id.timer_toggle);
        editWeekText = view.findViewById(R.id.timer_edit_week);
        weekLayout = view.findViewById(R.id.timer_week_layout);
        weekChart = view.findViewById(R.id.view_chart);
        restDayText = view.findViewById(R.id.cltv_title_rest_day);
        finishDescText = view.findViewById(R.id.tv_finish_detail_desc);
        waterAmountText = view.findViewById(R.id.tv_water_amount);
        waterTargetText = view.findViewById(R.id.timer_water_target);
        waterWaveView = view.findViewById(R.id.water_wave_view);
        weightText = view.findViewById(R.id.tv_weight);
        weightUnitText = view.findViewById(R.id.tv_weight_unit);

        // The ring's body-state thumbs open the body-state screen at the tapped stage.
        progressView.setThumbImg(thumbImg);
        progressView.setThumbClickListener(new BodyStateOpenListener(this));

        toggleText.setOnClickListener(new FastingTimerClickListener(this));
        view.findViewById(R.id.timer_end_plan).setOnClickListener(new FastingTimerClickForwarder(this));
        editWeekText.setOnClickListener(new FastingTimerClickForwarder(this));
        restDayText.setOnClickListener(new FastingTimerClickForwarder(this));
        view.findViewById(R.id.timer_rest_day_tips).setOnClickListener(new FastingTimerClickForwarder(this));
        finishDescText.setOnClickListener(new FastingTimerClickForwarder(this));
        view.findViewById(R.id.timer_water_add).setOnClickListener(new FastingTimerClickForwarder(this));
        view.findViewById(R.id.timer_water_reduce).setOnClickListener(new FastingTimerClickForwarder(this));
        view.findViewById(R.id.timer_weight_layout).setOnClickListener(new FastingTimerClickForwarder(this));
        view.findViewById(R.id.timer_symptom_tip).setOnClickListener(new FastingTimerClickForwarder(this));
        view.findViewById(R.id.timer_body_state).setOnClickListener(new FastingTimerClickForwarder(this));
        view.findViewById(R.id.timer_record_diet).setOnClickListener(new FastingTimerClickForwarder(this));
        planStartText.setOnClickListener(new FastingTimerClickForwarder(this));
        waterTargetText.setOnClickListener(new FastingTimerClickForwarder(this));
        progressInfoText.setOnClickListener(new FastingTimerClickForwarder(this));

        RecyclerView drinkTips = view.findViewById(R.id.timer_drink_tips);
        drinkTips.setLayoutManager(new LinearLayoutManager(getContext()));
        drinkTips.setAdapter(new DrinkingTipAdapter());

        // The meal suggestions of the plan day live in a child fragment below the tips.
        Fragment child = getChildFragmentManager().findFragmentById(R.id.timer_food_recommend);
        if (child instanceof FoodRecommendFragment) {
            foodRecommendFragment = (FoodRecommendFragment) child;
        } else {
            foodRecommendFragment = new FoodRecommendFragment();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.timer_food_recommend, foodRecommendFragment)
                    .commitNow();
        }

        loadWaterSettings();

        // The newest diet record and the latest weight follow the database.
        DietPlanHelper.getRecordDao().findByTimeNewObs().observe(this, new Observer<DietPlanRecordDietPlanTable>() {
            @Override
            public void onChanged(DietPlanRecordDietPlanTable record) {
                currentRecord = record;
                updateFinishDesc();
            }
        });
        DietPlanDB.Companion.getInstance().getWeightRecordDao().getCurrentWeightObs().observe(this, new WeightObserver(this));

        LiveEventBus.get("bus_water_update").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                CommonUtils.execute(new WaterRecordLoadTask(FastingPlanTimerFragment.this, ""));
            }
        });
        LiveEventBus.get("Water_UNIT").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                loadWaterSettings();
                CommonUtils.execute(new WaterRecordLoadTask(FastingPlanTimerFragment.this, ""));
            }
        });
        // A plan started (or restarted) while this tab exists: listen again and redraw.
        LiveEventBus.get("start_plan").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (AppState.usingPlan != null) {
                    planTimerManager.addListener(FastingPlanTimerFragment.this);
                    planTimerManager.restoreState();
                    refreshPlanViews();
                }
            }
        });
        // The end of the last fast was changed on the detail screen.
        LiveEventBus.get("fasting_edit_end_time").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof Long) {
                    CommonUtils.execute(new EatTimeRecordTask(FastingPlanTimerFragment.this, "",
                            planTimerManager.progressData.state.isFasting(), (Long) o));
                }
            }
        });
        // The week times were edited: copy them onto the current record and redraw the week.
        LiveEventBus.get("save_one_call").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                CommonUtils.execute(new WeekPlanSaveTask(FastingPlanTimerFragment.this, ""));
                refreshPlanViews();
                planTimerManager.refresh();
            }
        });
        // A new day: the plan day and the water of today change.
        LiveEventBus.get("not_today").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                refreshPlanViews();
                CommonUtils.execute(new WaterRecordLoadTask(FastingPlanTimerFragment.this, ""));
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean isLifecycle) {
        if (visible) {
            if (AppState.usingPlan == null) {
                return;
            }
            loadWaterSettings();
            planTimerManager.addListener(this);
            refreshPlanViews();
            // Restores the stored phase and redraws the water once the views are laid out.
            View view = getView();
            if (view != null) {
                view.post(new ProgressRefreshRunnable(this));
            }
            planTimerManager.startJob();
            CommonUtils.execute(new WaterRecordLoadTask(this, ""));
        } else {
            planTimerManager.stopJob();
        }
    }

    @Override
    public void onDestroy() {
        PlanTimerManager manager = planTimerManager;
        if (manager != null && manager.listeners.listeners != null) {
            manager.listeners.listeners.remove(this);
        }
        super.onDestroy();
    }

    // ---- timer callbacks --------------------------------------------------------------------

    @Override
    public void onTimerStateChange(PlanTimerState planTimerState, boolean fromUser) {
        if (getView() == null) {
            return;
        }
        // A refresh (fromUser false) follows a written record, so the newest one is read at once
        // rather than waiting for the database observer.
        if (!fromUser && AppState.usingPlan != null) {
            currentRecord = DietPlanHelper.getRecordDao().findByTimeNew();
        }
        showState(planTimerState);
        // The over-time popup comes up when a day plan's phase runs over while the tab is shown.
        if (fromUser && !isHidden() && isResumed() && !CommonUtils.isWeekPlan() && !CommonUtils.isCountUpMode()) {
            if (planTimerState == PlanTimerState.FASTING_OUT) {
                showTimeOutPopup(0, PlanTimerHelper.fastingStartMillis);
            } else if (planTimerState == PlanTimerState.EAT_OUT) {
                showTimeOutPopup(1, PlanTimerHelper.eatStartMillis);
            }
        }
    }

    @Override
    public void onSystemTimeChange(PlanTimerHelper.TimeProgressData data) {
        if (getView() == null || data == null) {
            return;
        }
        PlanTimerState state = data.timerState;
        if (progressView.getPlanTimerState() != state) {
            showState(state);
        }
        progressView.setOffsetHour(data.offsetMillis / 3600000.0f);
        progressView.setProgress(data.progress);

        String label;
        String time;
        String remain = null;
        if (state == PlanTimerState.IDLE) {
            label = "计划未开始";
            time = "00:00:00";
        } else if (CommonUtils.isNamedPlan()) {
            // Week plans and the free plan show how long the current phase has run.
            label = state.isFasting() ? "断食已持续" : "用餐已持续";
            time = data.elapsedTime;
            if (CommonUtils.isWeekPlan() && !state.isFinished()) {
                remain = "剩余 " + data.remainingTime;
            }
        } else if (state == PlanTimerState.FASTING) {
            label = "断食已持续";
            time = data.elapsedTime;
            remain = "剩余 " + data.remainingTime;
        } else if (state == PlanTimerState.EAT) {
            label = "用餐已持续";
            time = data.elapsedTime;
            remain = "剩余 " + data.remainingTime;
        } else if (state == PlanTimerState.FASTING_FUL) {
            label = "已达成断食目标";
            time = data.elapsedTime;
            remain = "超出 " + data.remainingTime;
        } else if (state == PlanTimerState.FASTING_OUT) {
            label = "断食已超时";
            time = data.remainingTime;
        } else {
            label = "用餐已超时";
            time = data.remainingTime;
        }
        stateText.setText(label);
        timeText.setText(time);
        if (remain == null) {
            remainText.setVisibility(View.GONE);
        } else {
            remainText.setVisibility(View.VISIBLE);
            remainText.setText(remain);
        }
    }

    /**
     * Draws a phase: ring colour, toggle text, the start and end labels and the last fast.
     */
    public void showState(PlanTimerState state) {
        if (getView() == null || state == null) {
            return;
        }
        progressView.setPlanTimerState(state);
        // Week plans follow their slots, so they have no toggle.
        if (CommonUtils.isWeekPlan()) {
            toggleText.setVisibility(View.GONE);
        } else {
            toggleText.setVisibility(View.VISIBLE);
            toggleText.setText(state.isFasting() ? "结束断食" : "开始断食");
        }
        updatePhaseLabels(state);
        updateFinishDesc();
    }

    /**
     * The start and the planned end of the current phase. The compact layout (free plan) shows
     * the start only, in tv_progress_info.
     */
    public void updatePhaseLabels(PlanTimerState state) {
        if (getView() == null) {
            return;
        }
        if (state == null || state == PlanTimerState.IDLE) {
            progressInfoText.setVisibility(View.GONE);
            startEndLayout.setVisibility(View.VISIBLE);
            planStartText.setText("--");
            planEndText.setText("--");
            return;
        }
        boolean fasting = state.isFasting();
        long phaseStart = fasting ? PlanTimerHelper.fastingStartMillis : PlanTimerHelper.eatStartMillis;
        long start = PlanTimerHelper.planStartMillis > 0 && !CommonUtils.isPlanDisabled() ? PlanTimerHelper.planStartMillis : phaseStart;
        if (CommonUtils.isCompactLayout()) {
            startEndLayout.setVisibility(View.GONE);
            progressInfoText.setVisibility(View.VISIBLE);
            progressInfoText.setText("开始时间" + DietPlanHelper.formatRelativeDayTimeCompact(start));
        } else {
            progressInfoText.setVisibility(View.GONE);
            startEndLayout.setVisibility(View.VISIBLE);
            PlanUsingData plan = AppState.usingPlan;
            float hours = plan == null ? 0 : (fasting ? plan.getFastingDuration() : plan.getMealDuration());
            planStartText.setText(DietPlanHelper.formatRelativeDayTimeCompact(start));
            planEndText.setText(DietPlanHelper.formatRelativeDayTimeCompact(phaseStart + DietPlanHelper.hoursToMillis(hours)));
        }
    }

    /**
     * While eating, the record just closed is the last fast: its length is shown and a tap opens
     * its detail.
     */
    public void updateFinishDesc() {
        if (getView() == null) {
            return;
        }
        DietPlanRecordDietPlanTable record = lastFinishedFast();
        if (record == null) {
            finishDescText.setVisibility(View.GONE);
        } else {
            finishDescText.setVisibility(View.VISIBLE);
            finishDescText.setText("上次断食" + DietPlanHelper.formatDurationCn(record.getEndEatTime() - record.getStartEatTime()) + "，查看详情");
        }
    }

    public DietPlanRecordDietPlanTable lastFinishedFast() {
        DietPlanRecordDietPlanTable record = currentRecord;
        PlanTimerState state = planTimerManager == null ? null : planTimerManager.progressData.state;
        if (record == null || state == null || state == PlanTimerState.IDLE || state.isFasting()) {
            return null;
        }
        if (!record.orStartEat() || !record.orEndEat() || record.getEndEatTime() <= record.getStartEatTime()) {
            return null;
        }
        return record;
    }

    public void showTimeOutPopup(int mode, long phaseStart) {
        if (timeOutShownForStart == phaseStart) {
            return;
        }
        timeOutShownForStart = phaseStart;
        PlanTimeOutPopupView.Companion.OnCallback callback = new PlanTimeOutPopupView.Companion.OnCallback() {
            @Override
            public void onSuccess() {
                if (mode == 0) {
                    endFasting();
                } else {
                    startFasting(System.currentTimeMillis());
                }
            }
        };
        PlanTimeOutPopupView.Companion.create$default(PlanTimeOutPopupView.Companion, requireContext(), mode, null, callback, 0).show();
    }

    // ---- the plan, water, weight, meal suggestions ------------------------------------------

    /**
     * Redraws what comes from the plan in use: its name, the week part and the plan day's meals.
     */
    public void refreshPlanViews() {
        if (getView() == null) {
            return;
        }
        PlanUsingData plan = AppState.usingPlan;
        planNameText.setText(plan == null || plan.getName() == null ? "" : plan.getName());
        boolean week = plan != null && CommonUtils.isWeekPlan();
        weekLayout.setVisibility(week ? View.VISIBLE : View.GONE);
        editWeekText.setVisibility(week ? View.VISIBLE : View.GONE);
        if (week) {
            weekChart.setList(plan.getWeekList());
            restDayText.setText(hasRestDay(plan) ? "停止休息" : "休息一天");
        }
        showState(planTimerManager.progressData.state);
        refreshFoodRecommend();
    }

    public static boolean hasRestDay(PlanUsingData plan) {
        ArrayList<DietPlanWeekRecordBean> weekList = plan == null ? null : plan.getWeekList();
        if (weekList != null) {
            for (DietPlanWeekRecordBean bean : weekList) {
                if (bean.getType() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The plan day is the number of days since the plan's start, wrapped over the plan's days:
     * a day plan has one, a week plan seven.
     */
    public void refreshFoodRecommend() {
        FoodRecommendFragment fragment = foodRecommendFragment;
        if (fragment == null || fragment.getView() == null) {
            return;
        }
        PlanUsingData plan = AppState.usingPlan;
        List<DietWeekItemBean> days = plan == null ? null : plan.getDay_recipe_recommend();
        int position = -1;
        if (days != null && !days.isEmpty()) {
            long start = plan.getStartDietTime() > 0 ? plan.getStartDietTime() : System.currentTimeMillis();
            long diff = DietPlanHelper.startOfDay(System.currentTimeMillis()).getTimeInMillis()
                    - DietPlanHelper.startOfDay(start).getTimeInMillis();
            int day = (int) Math.max(0L, diff / 86400000L);
            position = day % days.size();
        }
        fragment.setSelectedDayPosition(position);
        fragment.refreshRecipeList();
    }

    public void loadWaterSettings() {
        waterUnit = CacheManager.getNetworkCache().getInt("Water_UNIT", 100);
        waterTarget = CacheManager.getNetworkCache().getInt("Water_target", 2000);
        if (waterTarget <= 0) {
            waterTarget = 2000;
        }
        if (waterTargetText != null) {
            waterTargetText.setText("目标 " + waterTarget + "ml");
        }
    }

    /**
     * percent of the target; a sliver stays visible below 5 and the wave stops at 95.
     */
    public void updateWaterWave(int percent) {
        if (waterAmountText != null) {
            waterAmountText.setText(String.valueOf(waterIntake));
        }
        final WaterWaveView waveView = waterWaveView;
        if (waveView == null) {
            return;
        }
        final int level = Math.min(Math.max(percent, 2), 95);
        waveView.post(new Runnable() {
            @Override
            public void run() {
                waveView.waveOffset = (int) (waveView.getHeight() - (level / 100f) * waveView.getHeight());
                waveView.startAnimation();
            }
        });
    }

    public void updateWeightText() {
        if (weightText == null) {
            return;
        }
        boolean jin = CommonUtils.isJinUnit();
        weightText.setText(CommonUtils.formatWeight(jin ? weight * 2 : weight));
        weightUnitText.setText(jin ? "斤" : "kg");
    }

    public void addWater(int amount) {
        long now = System.currentTimeMillis();
        WaterRecordDietPlanTable record = new WaterRecordDietPlanTable();
        record.setYearDay(DietPlanHelper.formatTimeWithPattern(now, "yyyy-MM-dd"));
        record.setDataTime(now);
        record.setWaterml(amount);
        if (amount > 0) {
            DietPlanDB.Companion.getInstance().getWaterRecordDao().addWeight(record)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WaterUpdateAction());
        } else {
            DietPlanDB.Companion.getInstance().getWaterRecordDao().addWeight(record)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WaterUpdateNotifyAction(this));
        }
    }

    // ---- starting and ending a fast ---------------------------------------------------------

    /**
     * Starts a fast at time: the timer turns to fasting now, and RecordInsertTask writes the
     * record and refreshes the timer.
     */
    public void startFasting(long time) {
        if (AppState.usingPlan == null) {
            return;
        }
        planTimerManager.progressData.startFasting(time);
        CommonUtils.execute(new RecordInsertTask(this, "", time));
    }

    /**
     * Ends the fast now; FastingToggleListener starts the eating window and saves the record.
     */
    public void endFasting() {
        if (AppState.usingPlan == null) {
            return;
        }
        new FastingToggleListener(this).onCall();
    }

    /**
     * Picks a new start for the current phase; EatTimeRecordTask moves the record and the timer.
     */
    public void editPhaseStart() {
        PlanTimerState state = planTimerManager.progressData.state;
        if (AppState.usingPlan == null || state == PlanTimerState.IDLE) {
            return;
        }
        final boolean fasting = state.isFasting();
        long phaseStart = fasting ? PlanTimerHelper.fastingStartMillis : PlanTimerHelper.eatStartMillis;
        FastingTimeAlertPopupView.create(requireContext(), -2, 0, phaseStart > 0 ? phaseStart : System.currentTimeMillis(),
                fasting ? "开始断食时间" : "开始用餐时间", true, new FastingTimeAlertPopupView.OnCallback() {
                    @Override
                    public boolean onSuccess(long timeInMillis) {
                        if (timeInMillis > System.currentTimeMillis()) {
                            CommonUtils.showToast("不能超过当前时间！");
                            return false;
                        }
                        CommonUtils.execute(new EatTimeRecordTask(FastingPlanTimerFragment.this, "", fasting, timeInMillis));
                        return true;
                    }
                }).show();
    }

    /**
     * The index of the body stage the running fast is in, or -1 outside a fast.
     */
    public int currentBodyStage() {
        PlanTimerState state = planTimerManager.progressData.state;
        if (state == null || !state.isFasting()) {
            return -1;
        }
        float hours = (System.currentTimeMillis() - PlanTimerHelper.fastingStartMillis) / 3600000.0f;
        for (BodyStateBean bean : BodyStates.states) {
            if (bean.isHourIn(hours)) {
                return bean.getIndex();
            }
        }
        return -1;
    }

    // ---- clicks -----------------------------------------------------------------------------

    /**
     * Every click of the tab comes here through the forwarding listeners.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.timer_toggle) {
            if (planTimerManager.progressData.state.isFasting()) {
                DietPlanHelper.trackEvent("ds_end_fasting");
                endFasting();
            } else {
                DietPlanHelper.trackEvent("ds_start_fasting");
                startFasting(System.currentTimeMillis());
            }
        } else if (id == R.id.timer_end_plan) {
            RemindPopupView.Companion.create(RemindPopupView.Companion, requireContext(), "结束计划",
                    "确定结束当前断食计划吗？", "取消", "结束计划", null, new RemindPopupView.OnCompleteCallback() {
                        @Override
                        public void onComplete() {
                            DietPlanHelper.endPlan();
                        }
                    }, 0).show();
        } else if (id == R.id.timer_edit_week) {
            new EditWeekTimeListener(this).onCall();
        } else if (id == R.id.cltv_title_rest_day) {
            new RestDayToggleListener(this).onCall();
        } else if (id == R.id.timer_rest_day_tips) {
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDestroyOnDismiss = true;
            WeekPlanRestDayTipsPopupView popupView = new WeekPlanRestDayTipsPopupView(requireContext());
            popupView.popupInfo = popupInfo;
            popupView.show();
        } else if (id == R.id.tv_finish_detail_desc) {
            DietPlanRecordDietPlanTable record = lastFinishedFast();
            if (record != null) {
                Ref.LongRef duration = new Ref.LongRef();
                duration.element = record.getEndEatTime() - record.getStartEatTime();
                v.post(new FastingDetailLauncher(this, record, duration));
            }
        } else if (id == R.id.timer_water_add) {
            DietPlanHelper.trackEvent("ds_ys_add");
            addWater(waterUnit);
        } else if (id == R.id.timer_water_reduce) {
            // Never below zero for the day.
            if (waterIntake > 0) {
                DietPlanHelper.trackEvent("ds_ys_reduce");
                addWater(-Math.min(waterUnit, waterIntake));
            }
        } else if (id == R.id.timer_weight_layout) {
            WaterGoalWheelPopupView.Companion.create(requireContext(), "记录体重", weight,
                    new WeightValueCallback(this, weightMoveTracked));
        } else if (id == R.id.timer_symptom_tip) {
            v.post(new SymptomTipRunnable(this));
        } else if (id == R.id.timer_body_state) {
            new BodyStateOpenListener(this).onCall(new PlanTimeProgressView.ThumbPoint(0f, 0f, currentBodyStage()));
        } else if (id == R.id.timer_record_diet) {
            // The main screen switches to the daily record tab.
            LiveEventBus.get("end_fasting_save_record").post(null);
        } else if (id == R.id.tv_plan_start || id == R.id.tv_progress_info) {
            editPhaseStart();
        } else if (id == R.id.timer_water_target) {
            Intent intent = new Intent(requireContext(), WaterDayDetailActivity.class);
            intent.putExtra("INIT_CALENDER", Calendar.getInstance());
            startActivity(intent);
        }
    }
}
