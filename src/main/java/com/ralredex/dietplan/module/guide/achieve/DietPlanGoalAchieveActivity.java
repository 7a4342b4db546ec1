/*
 * Lets the user set a start and a goal weight and pick a weekly loss rate by dragging a
 * MotionLayout, then shows the plan length, its difficulty and its end date. Weights are read from
 * and written to the network cache in kilograms and shown either as kg or, in jin mode, doubled.
 * Each weight edit goes through updateWeight, which stores the value, updates its label and calls
 * refreshPlanSummary. refreshPlanSummary works out the weeks and level from the layout's progress
 * and caches the total weeks and kilograms. The next button stores the chosen weekly rate and runs
 * GoalAchieveSaveTask.
 */
package com.ralredex.dietplan.module.guide.achieve;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import util.kit.SpanBuilder;
import app.store.cache.CacheManager;
import app.guide.achieve.click.GoalAchieveSaveTask;
import app.guide.achieve.click.ShowAnimViewRunnable;
import app.guide.achieve.click.FloatAnimTouchListener;
import app.guide.achieve.click.GoalAchieveTransitionListener;
import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.widget.popup.WeightEditPopupView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * 自定义目标设置
 */
public final class DietPlanGoalAchieveActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Kept in kilograms; the labels double them only for display in jin mode.
     */
    public float goalWeight, initWeight;
    public MotionLayout motionLayout;

    @Override
    public void onViewInitialized() {
        // Both weights fall back to 60 kg when nothing is cached, so on first open they are equal
        // and the plan length is clamped to one week.
        initWeight = CacheManager.getNetworkCache().getFloat("init_weight", 60.0f);
        goalWeight = CacheManager.getNetworkCache().getFloat("goal_weight", 60.0f);

        ((TextView)findViewById(R.id.tv_goal_weight)).setText(CommonUtils.isJinUnit() ? (goalWeight * 2) + "斤" : (goalWeight + "kg"));
        ((TextView)findViewById(R.id.tv_init_weight)).setText(CommonUtils.isJinUnit() ? (initWeight * 2) + "斤" : (initWeight + "kg"));

        CommonUtils.setOnSingleClickListener(((TextView)findViewById(R.id.tv_init_weight)), this::onSingleClick); // 点击编辑初始体重
        CommonUtils.setOnSingleClickListener(((TextView)findViewById(R.id.tv_goal_weight)), this::onSingleClick); // 点击编辑目标体重
        CommonUtils.setOnSingleClickListener(((TextView)findViewById(R.id.tv_btn_next)), this::onSingleClick); // 设置下一步

        ((ImageView)findViewById(R.id.iv_nav_back)).setOnClickListener(v -> finish());

        motionLayout = findViewById(R.id.motionLayout);
        if (motionLayout != null) {
            // A one-element array gives the transition listener a boolean it can change and this
            // method can still see.
            final boolean[] flag = { false };
            motionLayout.addTransitionListener(new GoalAchieveTransitionListener(this, flag));
            motionLayout.setOnTouchListener(new FloatAnimTouchListener(this));
            // Animates toward progress 0.3, which refreshPlanSummary turns into 0.8 kg per week, a
            // value in the recommended band.
            motionLayout.touchAnimateTo(5, 0.3f, 0.5f);
            // Runs ShowAnimViewRunnable 500 ms after setup.
            motionLayout.postDelayed(new ShowAnimViewRunnable(this), 500L);
        }

        // Fills the summary once from the cached weights and the starting progress, before the
        // user changes anything.
        refreshPlanSummary();

    }

    /**
     * Shared handler for the three single-click views; any id other than the two weight labels is
     * treated as the next button.
     */
    public void onSingleClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_init_weight) {
            WeightEditPopupView.create(this, initWeight, "当前", new IUserInfo() {
                @Override
                public void onWeight(float weight) {
                    // Rejects a start weight equal to or below the goal. Mask 1 clears the goal
                    // argument, which is already null, so updateWeight takes the init branch.
                    if (goalWeight >= weight) {
                        CommonUtils.showToast("当前体重不能低于目标体重");
                    } else {
                        updateWeight(DietPlanGoalAchieveActivity.this, null, weight, 1);
                    }
                }
            }).show();
        } else if (id == R.id.tv_goal_weight) {
            WeightEditPopupView.create(this, goalWeight, "目标", new IUserInfo() {
                @Override
                public void onWeight(float weight) {
                    // Mirror check: the goal must stay strictly below the start weight. Mask 2
                    // makes updateWeight take the goal branch.
                    if (initWeight <= weight) {
                        CommonUtils.showToast("目标体重不能高于当前体重");
                    } else {
                        updateWeight(DietPlanGoalAchieveActivity.this, weight, null, 2);
                    }
                }
            }).show();
        } else {
            // Stores the same rounded weekly rate that refreshPlanSummary shows, so the next
            // screen reads the value the user saw.
            CacheManager.getNetworkCache().saveFloat("loss_weight", (int) Math.rint(motionLayout.getProgress() * 10.0f) / 10.0f + 0.5f);
            CommonUtils.runTask(new GoalAchieveSaveTask(this, ""));
        }
    }

    /**
     * Runs again after every weight edit and writes loss_weight_total_time and
     * loss_weight_total_kg, which ExclusiveGuideActivity reads later.
     */
    public final void refreshPlanSummary() {
        // Progress is rounded to one decimal and offset by 0.5, giving 0.5 to 1.5 kg per week over
        // MotionLayout's 0 to 1 range; for example 0.34 becomes rint(3.4)=3, then 0.3, then 0.8.
        final float now_weight_loss = (int) Math.rint(motionLayout.getProgress() * 10.0f) / 10.0f + 0.5f;
        // The cast truncates and the floor is one week: 70 kg to 60 kg at 0.8 kg per week gives
        // 12.5, stored as 12.
        final int total_weeks = (int) Math.max(Math.abs(initWeight - goalWeight) / now_weight_loss, 1.0f);
        final float total_kg = Math.abs(initWeight - goalWeight);
        CacheManager.getNetworkCache().saveInt("loss_weight_total_time", total_weeks);
        CacheManager.getNetworkCache().saveFloat("loss_weight_total_kg", total_kg);

        ((TextView)findViewById(R.id.tv_plan_weeks)).setText(total_weeks + "周");
        ((TextView)findViewById(R.id.tv_weekly_target)).setText("-" +(CommonUtils.isJinUnit() ? (now_weight_loss * 2) + "斤/周" : (now_weight_loss+ "kg/周")));

        TextView levelView = findViewById(R.id.tv_plan_level);
        if ((0.5f > now_weight_loss || !(now_weight_loss <= 0.7f)) && 0.8f <= now_weight_loss && now_weight_loss <= 1.0f) {
            SpanBuilder builer = new SpanBuilder();
            builer.appendText("正常(推荐)", 12, CommonUtils.getColor(R.color.color_text_sub_title));
            builer.build();
        }

        SpannableStringBuilder levelText;
        String text_summary = "";
        // Bands by weekly loss: below 0.8 is easy, below 1.1 is recommended, below 1.4 is hard,
        // and anything higher is very hard.
        if (now_weight_loss < 0.8) {
            SpanBuilder builer = new SpanBuilder();
            builer.appendText("简单", 12, CommonUtils.getColor(R.color.color_text_sub_title));
            levelText = builer.build();
            text_summary = "对于大多数人来说，在此级别的计划是最容易实现的。";
        } else if (now_weight_loss < 1.1) {
            SpanBuilder builer = new SpanBuilder();
            builer.appendText("正常(推荐)", 14, CommonUtils.getColor(R.color.color_text_sub_title));
            levelText = builer.build();
            text_summary = "根据我们的评估，这是获得可持续成功的完美速度。";
        } else if (now_weight_loss < 1.4) {
            SpanBuilder builer = new SpanBuilder();
            builer.appendText("困难", 12, CommonUtils.getColor(R.color.color_text_sub_title));
            levelText = builer.build();
            text_summary = "这个级别根据挑战性，适合具有断食经验的人。";
        } else {
            SpanBuilder builer = new SpanBuilder();
            builer.appendText("很困难", 12, CommonUtils.getColor(R.color.color_text_sub_title));
            levelText = builer.build();
            text_summary = "极具挑战性，且非常严格。如果你没有太多的断食经验，建议先从简单级别开始。";
        }

        levelView.setText(levelText);
        ((TextView)findViewById(R.id.tv_plan_tips)).setText(text_summary);

        // 处理时间
        final Calendar calendar = Calendar.getInstance();
        // The end date is today plus the plan weeks in days; 12 weeks adds 84 days.
        calendar.add(Calendar.DAY_OF_MONTH, total_weeks * 7);
        Date date = new Date(calendar.getTimeInMillis());
        ((TextView)findViewById(R.id.tv_achieve_date)).setText(new SimpleDateFormat("M月d日", Locale.CHINA).format(date));
    }

    @Override
    public int provideContentView() {
        return R.layout.activity_plan_goal_achieve_page;
    }

    @Override
    public void performDataRequest() {
    }

    /**
     * Receives the value chosen in WeightEditPopupView; the handlers compare it with the cached
     * weights and store it in the same unit.
     */
    public interface IUserInfo {
        void onWeight(float weight);
    }

    /**
     * Bit 1 of defaultMask drops goalWeight, bit 2 drops initWeight.
     */
    public static void updateWeight(DietPlanGoalAchieveActivity activity, Float goalWeight, Float initWeight, int defaultMask) {
        // The masks are applied first, so mask 3 would clear both weights and the call would only
        // refresh the summary.
        if ((defaultMask & 1) != 0) {
            goalWeight = null;
        }
        if ((defaultMask & 2) != 0) {
            initWeight = null;
        }
        Objects.requireNonNull(activity);
        // Only one weight is applied per call; if both survive the masks, the goal is saved and
        // initWeight is ignored.
        if (goalWeight != null) {
            CacheManager.getNetworkCache().saveFloat("goal_weight", goalWeight);
            activity.goalWeight = goalWeight;
            ((TextView)activity.findViewById(R.id.tv_goal_weight)).setText(CommonUtils.isJinUnit() ? (activity.goalWeight * 2) + "斤" : (activity.goalWeight + "kg"));
        } else if (initWeight != null) {
            CacheManager.getNetworkCache().saveFloat("init_weight", initWeight);
            activity.initWeight = initWeight;
            ((TextView)activity.findViewById(R.id.tv_init_weight)).setText(CommonUtils.isJinUnit() ? (activity.initWeight * 2) + "斤" : (activity.initWeight + "kg"));
        }
        // Refreshes every time, so the weeks, level and end date follow the edited weight.
        activity.refreshPlanSummary();
    }

}
