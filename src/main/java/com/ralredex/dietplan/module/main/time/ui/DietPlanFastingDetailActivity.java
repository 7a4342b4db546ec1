/*
 * Shows one fasting record's details. The record id, completion flag, start time and duration come
 * from the launching Intent, and the initial weight, goal weight and weekly loss come from the
 * network cache. onViewInitialized wires the click listeners, and performDataRequest fills the
 * page, starts the record and weight load tasks and starts the animations. The public fields are
 * shared state for the listeners and tasks, which are all handed this activity. updateProgress and
 * refStage also read currentWeight, which this class reads but never assigns.
 */
package com.ralredex.dietplan.module.main.time.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.fasting.click.FastingDetailSaveClickListener;
import app.fasting.click.FastingScrollTopClickListener;
import app.fasting.click.FastingDetailConfirmClickListener;
import app.fasting.click.FastingScrollStage2ClickListener;
import app.fasting.click.GoalWeightEditClickListener;
import app.fasting.click.FastingScrollStage3ClickListener;
import app.fasting.click.FastingDetailBackClickListener;
import app.fasting.click.FastingRecordLoadTask;
import app.fasting.click.FastingWeightLoadTask;
import app.fasting.click.FeelStateItemClickListener;
import app.fasting.click.FastingEndTimeClickListener;
import app.fasting.click.FastingScrollStage1ClickListener;
import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;
import app.util.BodyUtils;
import app.util.CommonUtils;
import app.util.FileDeleter;
import app.lib.core.widget.anim.BaseViewAnimator;
import app.ui.progress.ProgressBarAnimator;
import app.lib.core.widget.anim.ScaleViewAnimator;

import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.time.adapter.MoodFeelAdapter;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.dao.WeightRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.utils.AnimatorUtils;
import com.ralredex.dietplan.widget.popup.RemindPopupView;
import com.ralredex.dietplan.widget.text.TextMagicView;
import com.ralredex.dietplan.widget.view.HorScrollRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.random.Random;

/**
 * 断食详情页
 */
public class DietPlanFastingDetailActivity extends BaseActivity {

    /**
     * id
     */
    public String recordId;

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    /**
     * 是否完成
     */
    public boolean isFinished;

    /**
     * 开始时间
     */
    public long startTime;

    /**
     * 断食时长（毫秒数）
     */
    public long fastingDuration;

    public String note;

    public DietPlanRecordDietPlanTable dietPlanRecord;

    /**
     * 体重记录
     */
    public WeightRecordDietPlanTable weightRecord;

    /**
     * 目标
     */
    public float goalWeight;

    /**
     * 初始体重
     */
    public float initWeight;

    public float reducedWeight;

    /**
     * 当前体重
     */
    public float currentWeight;

    public long lastUpdateTime;

    /**
     * 达成目标次数
     */
    public int reachGoalNumber = 3075;

    /**
     * helper for the progress bar
     */
    public ProgressBarAnimator progressHelper;


    public MoodFeelAdapter moodAdapter;

    /**
     * Created lazily so that bindClickListeners, which attaches the adapter to hrv_feel, and
     * performDataRequest, which sets its item click listener, work on the same instance whichever
     * runs first.
     */
    public MoodFeelAdapter getMoodAdapter() {
        if (moodAdapter == null) {
            moodAdapter = new MoodFeelAdapter();
        }
        return moodAdapter;
    }

    /**
     * Each listener receives this activity, so it can read and change the public fields and call
     * methods such as saveWeight or updateTabSelection. The iv_refresh icon gets the back
     * listener.
     */
    public void bindClickListeners() {
        ((ImageView) findViewById(R.id.iv_refresh)).setOnClickListener(new FastingDetailBackClickListener(this));
        ((TextView) findViewById(R.id.tv_scroll_5)).setOnClickListener(new GoalWeightEditClickListener(this));
        ((AppCompatTextView) findViewById(R.id.tv_end_time)).setOnClickListener(new FastingEndTimeClickListener(this));
        ((TextView) findViewById(R.id.tv_save)).setOnClickListener(new FastingDetailSaveClickListener(this));
        ((TextView) findViewById(R.id.tv_sure)).setOnClickListener(new FastingDetailConfirmClickListener(this));
        ((TextView) findViewById(R.id.tv_tab_1)).setOnClickListener(new FastingScrollTopClickListener(this));
        ((TextView) findViewById(R.id.tv_tab_2)).setOnClickListener(new FastingScrollStage1ClickListener(this));
        ((TextView) findViewById(R.id.tv_tab_3)).setOnClickListener(new FastingScrollStage2ClickListener(this));
        ((TextView) findViewById(R.id.tv_tab_4)).setOnClickListener(new FastingScrollStage3ClickListener(this));
        ((HorScrollRecyclerView) findViewById(R.id.hrv_feel)).setAdapter(getMoodAdapter());

    }

    /**
     * 刷新断食阶段中展示的文案文字
     */
    public void refreshFastingText() {
        // The first two divisions are on longs and truncate to whole minutes before the float
        // division turns minutes into hours. For example, 5,430,000 ms becomes 90 minutes and then
        // 1.5 h, while 119,999 ms becomes 1 minute and about 0.017 h.
        float elapsedHours = fastingDuration / 1000L / 60L / 60.0F;

        float progress = 0;
        // Piecewise mapping: 0–12 h maps linearly to 8–20, and 12–24 h maps to 30–90 at 5 points
        // per hour. For example, 6 h gives 14 and 18 h gives 60. Exactly 12 h takes the first
        // branch and gives 20. Negative durations and anything above 24 h leave the value at 0.
        if (0 <= elapsedHours && elapsedHours <= 12) {
            progress = elapsedHours + 8;
        } else if (12 <= elapsedHours && elapsedHours <= 24) {
            progress = (elapsedHours - 12) * 5 + 30;
        }

        // The formatted number gets a literal percent sign before it is inserted into the stage
        // template string.
        String sb = String.format(getResources().getString(R.string.text_diet_plan_stage), CommonUtils.formatFloat(progress) + "%"
        );
        ((TextView) findViewById(R.id.tv_percentage)).setText(sb);


        // Either the global completion check or the isFinish extra from the Intent is enough to
        // show the completed image and wording. Otherwise the early-stage image and the
        // encouragement text are shown.
        if (CommonUtils.isFastingCompleted() || isFinished) {
            ((ImageView) findViewById(R.id.iv_anim)).setImageResource(R.drawable.bg_diet_fasting_stage_fasting);
            String remainTime = "你已经完成了" + DietPlanHelper.formatDurationCn(fastingDuration) + "的断食，继续保持！";
            ((TextView) findViewById(R.id.tv_fasting_time_fasting)).setText(remainTime);
        } else {
            ((ImageView) findViewById(R.id.iv_anim)).setImageResource(R.drawable.bg_diet_fasting_stage_eary);
            String remainTime = "你已断食" + DietPlanHelper.formatDurationCn(fastingDuration) + "，继续加油！";
            ((TextView) findViewById(R.id.tv_fasting_time_fasting)).setText(remainTime);
        }
    }

    /**
     * 创建一个[android.animation.ValueAnimator]对象，作图标的缩放动画效果
     */
    public final ValueAnimator createPulseAnimator() {
        // Keyframes 1.0 → 0.9 → 1.1 → 1.0 run over 1500 ms with deceleration. The callback writes
        // each value to both scale axes, so the iv_anim icon shrinks, overshoots and settles
        // without distortion.
        return AnimatorUtils.createAnimator(new float[]{1.0F, 0.9F, 1.1F, 1.0F}, 1500L, 0, 0L, new DecelerateInterpolator(), null,
                null, new AnimatorUtils.ValueCallback() {
            @Override
            public void onUpdate(float value) {
                ((ImageView) findViewById(R.id.iv_anim)).setScaleX(value);
                ((ImageView) findViewById(R.id.iv_anim)).setScaleY(value);
            }
        }, 108);
    }

    /**
     * 保存体重等信息
     *
     * @param weight 体重
     */
    public void saveWeight(float weight) {
        // Both strings are formatted from one Date instance, so the day, the clock time and the
        // millisecond timestamp stored below describe the same moment, in the device's default
        // time zone.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(date);
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss");
        String time = format2.format(date);//时间

        WeightRecordDietPlanDao dao = DietPlanDB.Companion.getInstance().getWeightRecordDao();
        //时间戳
        long dataTime = date.getTime();

        WeightRecordDietPlanTable record = new WeightRecordDietPlanTable();
        record.setWeight(weight);
        record.setDay(day);
        // The same yyyy-MM-dd string fills both the day and data_day columns.
        record.setData_day(day);
        record.setTime(time);
        record.setDataTime(dataTime);

        // The insert is subscribed on the IO scheduler so the database write stays off the main
        // thread. No callbacks are passed, so the page does not react to the result.
        dao.addWeight(record)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


    /**
     * 刷新进度百分比
     */
    public void updateProgress() {
        // Written as !(x > 0), so zero, negative and NaN weights all skip the update.
        if (!(initWeight > 0) || !(goalWeight > 0)) {
            return;
        }

        // The progress is signed movement from the initial weight, counted in hundredths to match
        // the bar max of |init − goal| × 100 set in performDataRequest. For example, init 70, goal
        // 60 and current 65 give diff −10 and curr −5. The signs match, so the target is 500 of
        // 1000. A current of 72 gives curr +2, and a current of exactly 70 gives signum 0; both
        // yield 0.
        float diff = goalWeight - initWeight;
        float curr = currentWeight - initWeight;
        int targetStep;
        // 体重变化方向与目标方向一致
        if (Math.signum(curr) == Math.signum(diff)) {
            targetStep = (int) Math.abs(curr * 100);
        } else {
            targetStep = 0;
        }
        getProgressHelper().targetProgress = targetStep;
        ProgressBarAnimator helper = getProgressHelper();
        // Both values are clamped to the bar's max, so overshooting the goal shows a full bar
        // rather than exceeding it.
        if (helper.currentProgress > helper.progressBar.getMax()) {
            helper.currentProgress = helper.progressBar.getMax();
        }
        if (helper.targetProgress > helper.progressBar.getMax()) {
            helper.targetProgress = helper.progressBar.getMax();
        }
        // The animator runs only when the clamped values differ, and a running animation is
        // cancelled before the new start.
        if (helper.currentProgress != helper.targetProgress) {
            if (helper.animator.isRunning()) {
                helper.animator.cancel();
            }
            helper.animator.start();
        }
    }

    /**
     * Gets progress helper.
     *
     * @return the progress helper
     */
    public final ProgressBarAnimator getProgressHelper() {
        // Bound to pb_weight on first use, so this must not run before the content view exists.
        if (progressHelper == null) {
            ProgressBar pb = findViewById(R.id.pb_weight);
            progressHelper = new ProgressBarAnimator(pb);
        }
        return progressHelper;
    }

    /**
     * 询问是否保存修改
     */
    public final void confirmExit() {
        // "不保存" finishes without saving. "保存" simulates a tap on tv_sure, so saving goes through
        // the same FastingDetailConfirmClickListener path as the confirm button.
        RemindPopupView.Companion.create(RemindPopupView.Companion, this, "是否保存修改？", null, "不保存", "保存", new RemindPopupView.OnCancelCallback() {
            @Override
            public void onCancel() {
                finish();
            }


        }, new RemindPopupView.OnCompleteCallback() {
            @Override
            public void onComplete() {
                ((TextView) findViewById(R.id.tv_sure)).performClick();
            }

        }, 4).show();
    }

    /**
     * 更新指定tab背景效果
     *
     * @param itemView 当前view
     * @param position tab下标
     * @param isScroll 是否同时更新下方箭头
     */
    public void updateTabSelection(final View itemView, final int position, boolean isScroll) {

        // The upper arrow is always repositioned. The lower arrow's params are fetched only when
        // isScroll is true, and otherwise stay null so every lower-arrow assignment below is
        // skipped.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) itemView.findViewById(R.id.iv_upi_arrow)).getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams1 = null;

        if (isScroll) {
            layoutParams1 = (ConstraintLayout.LayoutParams) ((ImageView) itemView.findViewById(R.id.iv_low_arrow)).getLayoutParams();
        }


        ((TextView) itemView.findViewById(R.id.tv_tab_1)).setAlpha(0.3f);
        ((TextView) itemView.findViewById(R.id.tv_tab_2)).setAlpha(0.3f);
        ((TextView) itemView.findViewById(R.id.tv_tab_3)).setAlpha(0.3f);
        ((TextView) itemView.findViewById(R.id.tv_tab_4)).setAlpha(0.3f);

        // All four tabs are first dimmed to 0.3 alpha and grey text, then only the selected one is
        // restored. A position outside 0–3 leaves all four dimmed and the arrows where they were.
        int defaultColor = ContextCompat.getColor(this, R.color.text_color_878787);
        ((TextView) itemView.findViewById(R.id.tv_tab_text_1)).setTextColor(defaultColor);
        ((TextView) itemView.findViewById(R.id.tv_tab_text_2)).setTextColor(defaultColor);
        ((TextView) itemView.findViewById(R.id.tv_tab_text_3)).setTextColor(defaultColor);
        ((TextView) itemView.findViewById(R.id.tv_tab_text_4)).setTextColor(defaultColor);
        if (position == 0) {
            ((TextView) itemView.findViewById(R.id.tv_tab_1)).setAlpha(1f);
            ((TextView) itemView.findViewById(R.id.tv_tab_text_1)).setTextColor(Color.parseColor("#F67142"));
            // Constraining both the left and right edges to the same tab centres the arrow
            // horizontally under it. The lower arrow is also pinned above that tab through
            // bottomToTop.
            layoutParams.leftToLeft = R.id.tv_tab_1;
            layoutParams.rightToRight = R.id.tv_tab_1;
            if (layoutParams1 != null) {
                layoutParams1.leftToLeft = R.id.tv_tab_1;
            }
            if (layoutParams1 != null) {
                layoutParams1.rightToRight = R.id.tv_tab_1;
            }
            if (layoutParams1 != null) {
                layoutParams1.bottomToTop = R.id.tv_tab_1;
            }
            String line1 = getResources().getString(R.string.text_diet_plan_tab_eary);
            ((TextView) itemView.findViewById(R.id.tv_tab_stage)).setText(line1);
        } else if (position == 1) {
            ((TextView) itemView.findViewById(R.id.tv_tab_2)).setAlpha(1f);
            ((TextView) itemView.findViewById(R.id.tv_tab_text_2)).setTextColor(Color.parseColor("#F99D31"));
            layoutParams.leftToLeft = R.id.tv_tab_2;
            layoutParams.rightToRight = R.id.tv_tab_2;
            if (layoutParams1 != null) {
                layoutParams1.leftToLeft = R.id.tv_tab_2;
            }
            if (layoutParams1 != null) {
                layoutParams1.rightToRight = R.id.tv_tab_2;
            }
            if (layoutParams1 != null) {
                layoutParams1.bottomToTop = R.id.tv_tab_2;
            }
            String line1 = getResources().getString(R.string.text_diet_plan_tab_easy_start);
            ((TextView) itemView.findViewById(R.id.tv_tab_stage)).setText(line1);
        } else if (position == 2) {
            ((TextView) itemView.findViewById(R.id.tv_tab_3)).setAlpha(1f);
            ((TextView) itemView.findViewById(R.id.tv_tab_text_3)).setTextColor(Color.parseColor("#5D95FF"));
            layoutParams.leftToLeft = R.id.tv_tab_3;
            layoutParams.rightToRight = R.id.tv_tab_3;
            if (layoutParams1 != null) {
                layoutParams1.leftToLeft = R.id.tv_tab_3;
            }
            if (layoutParams1 != null) {
                layoutParams1.rightToRight = R.id.tv_tab_3;
            }
            if (layoutParams1 != null) {
                layoutParams1.bottomToTop = R.id.tv_tab_3;
            }
            String line1 = getResources().getString(R.string.text_diet_plan_tab_metabolic);
            ((TextView) itemView.findViewById(R.id.tv_tab_stage)).setText(line1);
        } else if (position == 3) {
            ((TextView) itemView.findViewById(R.id.tv_tab_4)).setAlpha(1f);
            ((TextView) itemView.findViewById(R.id.tv_tab_text_4)).setTextColor(Color.parseColor("#9564F1"));
            layoutParams.leftToLeft = R.id.tv_tab_4;
            layoutParams.rightToRight = R.id.tv_tab_4;
            if (layoutParams1 != null) {
                layoutParams1.leftToLeft = R.id.tv_tab_4;
            }
            if (layoutParams1 != null) {
                layoutParams1.rightToRight = R.id.tv_tab_4;
            }
            if (layoutParams1 != null) {
                layoutParams1.bottomToTop = R.id.tv_tab_4;
            }
            String line1 = getResources().getString(R.string.text_diet_plan_tab_reward);
            ((TextView) itemView.findViewById(R.id.tv_tab_stage)).setText(line1);
        }
        ((ImageView) itemView.findViewById(R.id.iv_upi_arrow)).setLayoutParams(layoutParams);
        // Writing the params back with setLayoutParams is what makes the changed constraints take
        // effect in the next layout pass.
        if (layoutParams1 != null) {
            ((ImageView) itemView.findViewById(R.id.iv_low_arrow)).setLayoutParams(layoutParams1);
        }
    }


    @Override
    public void onViewInitialized() {
        bindClickListeners();
    }

    @Override
    public void performDataRequest() {
        // The save button scales by 1.04 in 800 ms cycles, and repeatCount −1 is passed as the
        // repeat setting.
        BaseViewAnimator saveAnimator = new ScaleViewAnimator(1.04F);
        saveAnimator.setTarget((TextView) findViewById(R.id.tv_save));
        saveAnimator.duration = 800L;
        saveAnimator.repeatCount = -1;
        saveAnimator.start();

        Intent intent = getIntent();
        // Missing extras fall back to null, false and 0. A null id is handled by the empty-id
        // branch below.
        recordId = intent.getStringExtra("id");
        isFinished = intent.getBooleanExtra("isFinish", false);
        startTime = intent.getLongExtra("startFastingTime", 0);
        fastingDuration = intent.getLongExtra("fastingDuration", 0);

        final String INIT_WEIGHT_KEY = "init_weight";
        final String GOAL_WEIGHT_KEY = "goal_weight";
        final String LOSS_WEIGHT_KEY = "loss_weight";

        String REACH_GOAL_NUMBER_KEY = "reach_goal_number";
        // The counter defaults to 3075, the same as the field initializer. A value drawn from 0..3
        // is added and saved back, so the next opening starts from the raised number.
        reachGoalNumber = CacheManager.getNetworkCache().getInt(REACH_GOAL_NUMBER_KEY, 3075);
        int increaseRate = CommonUtils.randomInRange(new kotlin.ranges.IntRange(0, 3), Random.Default);
        reachGoalNumber = reachGoalNumber + increaseRate;
        CacheManager.getNetworkCache().saveInt(REACH_GOAL_NUMBER_KEY, reachGoalNumber);

        String num = String.format(getResources().getString(R.string.text_diet_plan_num), reachGoalNumber);
        ((TextView) findViewById(R.id.tv_reach_goal)).setText(num);


        // finish() does not stop this method. The rest of the setup still runs for a missing id,
        // but the load task is not started.
        if (recordId == null || recordId.isEmpty()) {
            String tips = "当前记录不存在";
            CommonUtils.showToast(tips);
            finish();
        } else {
            // 加载断食记录
            CommonUtils.executeTask(new FastingRecordLoadTask(this, "", recordId));
        }

        // Uses the duration from the Intent, before the load task has had a chance to change any
        // fields.
        refreshFastingText();

        // 初始体重
        if (CacheManager.getNetworkCache().contains(INIT_WEIGHT_KEY)) {
            // If a key is absent, the field keeps its default of 0 and the related views keep
            // their layout text. The 60 fallback only applies after contains() has confirmed the
            // key exists.
            float initWeight = CacheManager.getNetworkCache().getFloat(INIT_WEIGHT_KEY, 60f);
            this.initWeight = initWeight;

            ((TextView) findViewById(R.id.tv_init_value)).setText(BodyUtils.formatWeight(initWeight));
            ((TextView) findViewById(R.id.tv_init_weight)).setText("初始：" + BodyUtils.formatWeightWithUnit(initWeight));
        }

        // 目标体重
        if (CacheManager.getNetworkCache().contains(GOAL_WEIGHT_KEY)) {
            float goalWeight = CacheManager.getNetworkCache().getFloat(GOAL_WEIGHT_KEY, 60f);
            this.goalWeight = goalWeight;

            ((TextView) findViewById(R.id.tv_goal_value)).setText(BodyUtils.formatWeight(goalWeight));
            ((TextView) findViewById(R.id.tv_goal_weight)).setText("目标：" + BodyUtils.formatWeightWithUnit(goalWeight));
        }

        // 初始体重与目标体重的差距
        float maxValue = Math.abs(this.initWeight - this.goalWeight);
        // Equal weights give a gap of 0, which leaves the bar's existing max unchanged.
        if (maxValue > 0) {
            ((ProgressBar) findViewById(R.id.pb_weight)).setMax((int) (maxValue * 100));
        }

        // 预计损失（一周）
        if (CacheManager.getNetworkCache().contains(LOSS_WEIGHT_KEY)) {
            // The week count is the total gap divided by the weekly loss, truncated to an int and
            // never below 1. For example, a gap of 10 at 0.8 per week gives 12.5, shown as 12
            // weeks.
            float lossWeight = CacheManager.getNetworkCache().getFloat(LOSS_WEIGHT_KEY, 0f);
            ((TextView) findViewById(R.id.tv_loss_value)).setText("-" + BodyUtils.formatWeightWithUnit(lossWeight));

            int totalWeek = (int) Math.max(maxValue / lossWeight, 1F);
            String text = "坚持断食计划，在" + totalWeek + "周内减掉" + BodyUtils.formatWeightWithUnit(maxValue);
            ((TextMagicView) findViewById(R.id.long_text_view)).setText(text);

            ((TextView) findViewById(R.id.tv_lose_weight_per_week)).setText(totalWeek + "周");
        }

        // Only the jin unit changes the label; in every other case the layout's default unit text
        // stays.
        if (CommonUtils.isUnitJin()) {
            ((TextView) findViewById(R.id.tv_weight_unit)).setText("斤");
        }

        CommonUtils.executeTask(new FastingWeightLoadTask(this, ""));
        // Set here, after bindClickListeners has already attached the same lazily created adapter.
        getMoodAdapter().setOnItemClickListener(new FeelStateItemClickListener(this));

        ValueAnimator pulseAnimator = createPulseAnimator();
        // The icon pulse starts 300 ms after setup, and it plays once because no repeat is
        // configured in createPulseAnimator.
        pulseAnimator.setStartDelay(300L);
        pulseAnimator.start();
    }

    @Override
    public int provideContentView() {
        return R.layout.activity_dish_fasting_detail;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the page closes only through the choices in the
        // popup.
        confirmExit();
    }

    @Override
    public void onDestroy() {
        FileDeleter fileDeleter = FileDeleter.INSTANCE;
        // 删除应用缓存
        String dir;
        // External storage is used only when it is mounted and reports a cache directory;
        // otherwise the internal cache directory is chosen.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && DietPlanApp.INSTANT.getExternalCacheDir() != null) {

            File filesDir = DietPlanApp.INSTANT.getExternalCacheDir();
            dir = filesDir.getAbsolutePath();
        } else {
            File filesDir = DietPlanApp.INSTANT.getCacheDir();
            dir = filesDir.getAbsolutePath();
        }
        // The whole chosen cache directory is deleted recursively before the superclass teardown
        // runs.
        fileDeleter.deleteRecursively(dir);
        super.onDestroy();
    }

    /**
     * 更新分析阶段指示,默认展示第一段
     *
     * @param itemView 当前view
     */
    public void refStage(View itemView) {
        // Any weight that is zero or negative leaves cl_view in its current visibility and skips
        // the tab update.
        if (initWeight <= 0 || currentWeight <= 0 || goalWeight <= 0) {
            return;
        }
        ((ConstraintLayout) itemView.findViewById(R.id.cl_view)).setVisibility(View.VISIBLE);
        //初始体重与目标体重的总差距
        float toalDistance = Math.abs(initWeight - goalWeight);
        //当前进展状态
        float currentDistance = initWeight >= goalWeight ? initWeight - currentWeight : currentWeight - initWeight;
        //当前阶段
        int currentType = 0;
        //每个阶段距离
        float stageDistance = toalDistance / 4F;
        // The gap is split into four equal stages, and a distance exactly on a boundary falls into
        // the lower stage. For example, init 80 and goal 60 give stages of 5, so current 68
        // (distance 12, above 10) selects stage 2. Moving away from the goal makes the distance
        // negative and keeps stage 0.
        if (currentDistance > (3F * stageDistance)) {
            currentType = 3;
        } else if (currentDistance > (2F * stageDistance)) {
            currentType = 2;
        } else if (currentDistance > (stageDistance)) {
            currentType = 1;
        }
        // Passing true moves the lower arrow as well as the upper one.
        updateTabSelection(itemView, currentType, true);
    }


}
