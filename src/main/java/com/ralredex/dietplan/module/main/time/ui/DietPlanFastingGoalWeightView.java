/*
 * Shows a weight header on the fasting tab: start, current and goal weight, a weekly loss target
 * line and a MotionLayout progress bar with a "remaining" caption. The constructor inflates the
 * layout, wires the two click listeners and calls refreshWeightInfo. refreshWeightInfo reads goal,
 * start and plan values from the network cache and then starts two Room queries: a one-shot lookup
 * of the first weight record, run only when the cache has no start weight, and a live observer of
 * the current weight. Those callbacks and the refresh itself all call updateProgress, which draws
 * only once start weight, goal weight and a current record are known. Weights are held in
 * kilograms and doubled for display when the jin unit is on.
 */
package com.ralredex.dietplan.module.main.time.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import app.fasting.click.GoalWeightTipCloseClickListener;
import app.fasting.click.GoalWeightTipHideClickListener;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;
import app.util.BodyUtils;
import app.store.cache.CacheManager;
import app.textutil.StringHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;
import com.ralredex.dietplan.widget.popup.WeightEmojiPopupView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DietPlanFastingGoalWeightView extends RelativeLayout {
    public TextView goalText;
    public TextView dateText;
    public TextView unitText;
    public TextView remainingText;
    /**
     * Start weight in kg; stays 0 until the cache or the first database record supplies it, and
     * updateProgress treats any value not above 0 as unknown.
     */
    public float initWeight;
    /**
     * Goal weight in kg; stays 0 until a cached goal other than exactly -1 is found, which keeps
     * updateProgress from drawing.
     */
    public float goalWeight;
    public TextView initWeightText;
    public TextView currentWeightText;
    public TextView goalWeightText;

    public RelativeLayout weightAddLayout;
    /**
     * Latest weight record from the live database observer; null until its first emission, so both
     * updateProgress and the add dialog must handle null.
     */
    public WeightRecordDietPlanTable currentWeight;
    public MotionLayout progressLayout;

    public ImageView addWeightTip;

    public WeightRecordDietPlanTable getWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(WeightRecordDietPlanTable currentWeight) {
        this.currentWeight = currentWeight;
    }

    public DietPlanFastingGoalWeightView(@NonNull Context context) {
        this(context, null);
    }

    public DietPlanFastingGoalWeightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietPlanFastingGoalWeightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.diet_plan_fasting_header_goal_weight, this);
        remainingText = rootView.findViewById(R.id.tv_remaining_text);
        goalText = rootView.findViewById(R.id.tv_goal_text);
        dateText = rootView.findViewById(R.id.tv_date);
        ImageView tipIcon = rootView.findViewById(R.id.iv_remaining_icon);
        // 动画层
        ImageView progressAnimate1 = rootView.findViewById(R.id.iv_progress_animate_image1);
        ImageView progressAnimate2 = rootView.findViewById(R.id.iv_progress_animate_image2);
        ImageView progressAnimate3 = rootView.findViewById(R.id.iv_progress_animate_image3);
        // 数值层
        initWeightText = rootView.findViewById(R.id.tv_initial_weight);
        unitText = rootView.findViewById(R.id.tv_unit);
        currentWeightText = rootView.findViewById(R.id.tv_current_weight);
        goalWeightText = rootView.findViewById(R.id.tv_goal_weight);
        // 添加体重按钮
        weightAddLayout = rootView.findViewById(R.id.layout_btn_add_weight);
        // 体重布局
        progressLayout = rootView.findViewById(R.id.layout_header_goal_progress);
        addWeightTip = rootView.findViewById(R.id.iv_add_weight_mask_view);

        weightAddLayout.setOnClickListener(new GoalWeightTipHideClickListener(this));
        addWeightTip.setOnClickListener(new GoalWeightTipCloseClickListener(this));
        refreshWeightInfo();
        // The cached flag defaults to false, so the add-weight tip mask is shown until that flag
        // is stored as true.
        boolean showTip = !CacheManager.getNetworkCache().getBoolean("add_weight_tip_fasting_tab", false);
        if (showTip){
            if (addWeightTip != null){
                addWeightTip.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Each subscription is kept so a repeated refresh can dispose the previous query before
     * starting a new one.
     */
    public Disposable firstWeightDisposable;
    public Disposable currentWeightDisposable;

    public void refreshWeightInfo() {

        float savedGoalWeight = CacheManager.getNetworkCache().getFloat("goal_weight", -1F);
        // Exactly -1 (the default when no goal is cached) gives state 0 and the "--" text; any
        // other value, including one below -1, is stored and shown.
        int goalWeightState = 0;
        if (savedGoalWeight > -1F) {
            goalWeightState = 1;
        } else if (savedGoalWeight == -1F) {
            goalWeightState = 0;
        } else {
            goalWeightState = -1;
        }
        // -1 表示尚未设置目标体重
        if (goalWeightState != 0) {
            goalWeight = savedGoalWeight;

        }
        if (goalWeightText != null) {
            if (goalWeightState != 0) {
                if (CommonUtils.isJinUnit()) {

                    String str = "";
                    // Example: a cached goal of 55.0 kg shows "110.0" in jin and "55.0" otherwise.
                    str += String.format("%.1f", savedGoalWeight * 2);
                    goalWeightText.setText(str);
                } else {
                    String str = "";
                    str += String.format("%.1f", savedGoalWeight);
                    goalWeightText.setText(str);
                }
            } else {
                goalWeightText.setText("--");
            }
        }
        // This local shadows the field; the field is only overwritten when a cached start weight
        // exists.
        float initWeight = CacheManager.getNetworkCache().getFloat("init_weight", -1F);
        if (initWeightText != null) {
            if (initWeight != -1F) {
                // A cached start weight makes any pending first-record query redundant, so it is
                // disposed and the field cleared, which also makes a late callback return early.
                if (firstWeightDisposable != null) {
                    firstWeightDisposable.dispose();
                }
                firstWeightDisposable = null;
                this.initWeight = initWeight;
                String str = "";
                if (CommonUtils.isJinUnit()) {
                    str += String.format("%.1f", initWeight * 2);
                } else {
                    str += String.format("%.1f", initWeight);
                }

                initWeightText.setText(str);
            } else {
                initWeightText.setText("--");
            }
        }

        float weekPoundAvg = CacheManager.getNetworkCache().getFloat("loss_weight_total_kg", 0f);
        int weekCount = CacheManager.getNetworkCache().getInt("loss_weight_total_time", 0);
        // If either cached plan total is 0, the target is derived from start weight, goal and
        // weekly loss, each defaulting to 60. Example: start 70, goal 60, weekly 0.5 gives 10 /
        // 0.5 = 20 weeks to lose 10 kg; equal start and goal give 0 and are raised to 1 week.
        if (weekPoundAvg == 0 || weekCount == 0) {
            float weekWeight = CacheManager.getNetworkCache().getFloat("loss_weight", 60F);
            float currentWeight = CacheManager.getNetworkCache().getFloat("init_weight", 60F);
            float goalWeight = CacheManager.getNetworkCache().getFloat("goal_weight", 60F);

            weekCount = (int) Math.max(Math.abs(currentWeight - goalWeight) / weekWeight, 1F); // 周数至少为1
            weekPoundAvg = currentWeight - goalWeight;
        }
        CharSequence weekText = StringHelper.newBuilderMixed3("目标：", weekCount, "周瘦").append(CommonUtils.formatWeight(weekPoundAvg)).append("kg").toString();
        // The kg text is built first and replaced by a doubled jin version when that unit is on.
        if (CommonUtils.isJinUnit()) {
            weekText =  StringHelper.newBuilderMixed3("目标：", weekCount, "周瘦").append(CommonUtils.formatWeight(weekPoundAvg*2)).append("斤").toString();
        }
        goalText.setText(weekText);
        updateProgress();
        unitText.setText(CommonUtils.isJinUnit() ? "单位(斤)" : "单位(kg)");
        // Both queries run after the cached values are applied, so their callbacks refine what was
        // drawn above.
        getFirstWeight();
        getCurrentWeightFromDB();
    }

    /**
     * Looks up the earliest weight record only while the cache has no "init_weight", saves it
     * there and redraws, so later refreshes skip the query.
     */
    private void getFirstWeight() {
        if (CacheManager.getNetworkCache().contains("init_weight")) {
            // 已保存过初始体重，无需再查询数据库
            return;
        }
        if (firstWeightDisposable != null) {
            firstWeightDisposable.dispose();
        }
        firstWeightDisposable = DietPlanDB.instanceHolder.getInstance().getWeightRecordDao().getFirstWeight().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<WeightRecordDietPlanTable>() {
            @Override
            public void accept(WeightRecordDietPlanTable weightRecordDietPlanTable) throws Exception {
                // A null subscription means refreshWeightInfo already found a cached start weight,
                // so a value that was still queued is ignored.
                if (firstWeightDisposable == null) {
                    return;
                }
                DietPlanFastingGoalWeightView.this.initWeight = weightRecordDietPlanTable.getWeight();
                CacheManager.getNetworkCache().saveFloat("init_weight", DietPlanFastingGoalWeightView.this.initWeight);

                if (initWeightText != null) {
                    String str = "";
                    if (CommonUtils.isJinUnit()) {
                        str += String.format("%.1f", DietPlanFastingGoalWeightView.this.initWeight * 2);
                    } else {
                        str += String.format("%.1f", DietPlanFastingGoalWeightView.this.initWeight);
                    }
                    initWeightText.setText(str);
                }
                updateProgress();
                // Only the first record is needed, so the query is disposed after one emission.
                if (firstWeightDisposable != null) {
                    firstWeightDisposable.dispose();
                }
                firstWeightDisposable = null;
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Keeps observing the current weight; each emission replaces currentWeight and updates the
     * number, the relative-date label, the progress bar and the BMI colour.
     */
    private void getCurrentWeightFromDB() {
        if (currentWeightDisposable != null) {
            currentWeightDisposable.dispose();
        }
        // 开始监听数据库
        currentWeightDisposable = DietPlanDB.instanceHolder.getInstance().getWeightRecordDao().getCurrentWeight().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<WeightRecordDietPlanTable>() {
            @Override
            public void accept(WeightRecordDietPlanTable weightRecordDietPlanTable) {
                // An exception thrown while updating the views is printed here and never reaches
                // the subscription's error handler.
                try {
                    DietPlanFastingGoalWeightView.this.setCurrentWeight(weightRecordDietPlanTable);
                    float weight = weightRecordDietPlanTable.getWeight();
                    String str = "";
                    str += CommonUtils.formatWeight(weight);
                    if (CommonUtils.isJinUnit()) {
                        str = "";
                        str += CommonUtils.formatWeight(weight * 2);
                    }
                    currentWeightText.setText(str);
                    String time = DietPlanHelper.formatRelativeDay(weightRecordDietPlanTable.getDataTime());
                    dateText.setText(String.format("%s体重", time));
                    updateProgress();

                    int bmiColor = BodyUtils.getBmiColor(weightRecordDietPlanTable.getWeight());
                    currentWeightText.setTextColor(bmiColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }


    public void showAddWeightDialog() {
        // Captured when the dialog opens, before the insert below can trigger the observer and
        // replace currentWeight, so it is the baseline for the emoji difference.
        Float previousWeight = currentWeight == null ? null : currentWeight.getWeight();
        // The picker starts at the current weight, or 70 when no record exists yet.
        WeightAddPopupView.newInstance(getContext(), currentWeight == null ? 70.0f : currentWeight.getWeight(), "nihao", new WeightAddPopupView.OnCallbackListener() {
            @Override
            public void onCall(Float weight, Calendar calendar) {
                long selectTimeInMillis = calendar.getTimeInMillis();
                // A time earlier than the latest record's time counts as back-filled history.
                // Example: latest record today at 08:00 and yesterday picked, so no emoji popup;
                // with no record the limit is 0 and nothing counts as history.
                long latestTime = (getWeight() == null) ? 0 : getWeight().getDataTime();
                final boolean isHistoryRecord = selectTimeInMillis < latestTime;

                Date date = new Date(calendar.getTimeInMillis());
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = mSimpleDateFormat.format(date);
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
                String timeStr = sdf2.format(date);

                WeightRecordDietPlanTable weightEntity = new WeightRecordDietPlanTable
                        (0, weight, dateStr, timeStr,
                                calendar.getTimeInMillis(), true, null, null, 225);
                // The insert runs on the io scheduler without waiting; the live observer picks up
                // the new record if it becomes the current one.
                DietPlanDB.instanceHolder.getInstance().getWeightRecordDao().addWeight(weightEntity).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
                if (isHistoryRecord) {
                    return;
                }
                // An unchanged weight skips the emoji popup.
                if (previousWeight != null && weight - previousWeight == 0) {
                    return;
                }
                // After 300 ms the emoji popup gets the change in kg, or null when there was no
                // earlier record.
                currentWeightText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WeightEmojiPopupView.create(getContext(), previousWeight == null ? null : (weight - previousWeight)).show();
                    }
                }, 300L);
            }
        }).show();
    }

    /**
     * Progress is the share of the start-to-goal distance already lost, clamped to 0..1. Example:
     * start 80, goal 60, current 70 gives 10 / 20 = 0.5 and "还差10.0kg" ("还差20.0斤" in jin); current
     * 85 gives 0, and current 55 gives 1 and "恭喜完成".
     */
    public void updateProgress() {
        // The negated comparison also stops a NaN start weight.
        if (!(initWeight > 0) || goalWeight <= 0 || currentWeight == null) {
            return;
        }
        float totalWeight = Math.abs(initWeight - goalWeight);
        float progress = (initWeight - currentWeight.getWeight()) / totalWeight;
        if (progress < 0) {
            progress = 0;
        } else if (!(progress <= 1)) {
            progress = 1;
        }
        float lossRemaining = Math.max(currentWeight.getWeight() - goalWeight, 0);

        if (remainingText != null) {
            String remaining = progress != 1.0f ? CommonUtils.isJinUnit() ? StringHelper.newBuilder("还差").append(String.format("%.1f", lossRemaining * 2)).append('斤').toString() : StringHelper.newBuilder("还差").append(String.format("%.1f", lossRemaining)).append("kg").toString() : "恭喜完成";
            remainingText.setText(remaining);
        }
        // 处理动画
        if (progressLayout.getProgress() > progress) {
            progressLayout.touchAnimateTo(5, progress, -1.5f);
        } else {
            progressLayout.touchAnimateTo(5, progress, 1.5f);
        }
    }
}
