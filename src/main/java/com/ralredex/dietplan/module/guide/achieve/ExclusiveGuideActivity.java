/*
 * Marks the guide as finished and builds a read-only plan summary from values that earlier screens
 * cached: weights, weekly loss, plan weeks, height, sex and a diet pattern. performDataRequest
 * reads the view fields that initViews sets, so initViews has to run first. Plan weeks prefer the
 * cached loss_weight_total_time over a fresh computation, and the same rule feeds both the summary
 * line and the embedded ExclusiveGuideBodyResultView. The body view also gets a BMI reading with
 * colour, label and advice text, plus meal and difficulty advice chosen by the weight gap and the
 * diet pattern.
 */
package com.ralredex.dietplan.module.guide.achieve;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.store.cache.CacheManager;
import app.guide.achieve.click.BodyResultTranslateRunnable;
import app.guide.achieve.click.ExclusiveGuideAnimListener;
import app.guide.achieve.click.ExclusivePlanClickListener;
import app.dietplan.util.DietPlanHelper;
import app.util.BodyUtils;
import app.util.CommonUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.guide.step.adapter.GoalAchieveAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public class ExclusiveGuideActivity extends BaseActivity {
    public GoalAchieveAdapter adapter;
    /**
     * Created lazily on the first call, so every later access shares one instance.
     */
    public final GoalAchieveAdapter getAdapter() {
        if (adapter == null) {
            adapter = new GoalAchieveAdapter();
        }
        return adapter;
    }
    public RecyclerView recyclerView;
    public LottieAnimationView animationView;
    public Group planGroup;
    public TextView goalWeightText;
    public TextView goalCardText;
    public TextView initWeightText;
    public TextView planSummaryText;

    public TextView startDateText;
    public TextView endDateText;

    public TextView nextButton;

    public ExclusiveGuideBodyResultView bodyResultView;

    /**
     * Stays 0 unless loss_weight is cached; the body view uses it only when no cached week count
     * exists.
     */
    public int planWeeks;

    public void initViews() {
        recyclerView = findViewById(R.id.list_recycler_view);
        animationView = findViewById(R.id.lottie_animation_view);
        bodyResultView = findViewById(R.id.exclusive_guide_body_result_view);
        nextButton = findViewById(R.id.tv_btn_next);
        goalWeightText = findViewById(R.id.tv_goal_weight_layout);
        goalCardText = findViewById(R.id.tv_card_layout_value);
        planSummaryText = findViewById(R.id.tv_plan_summary);

        planGroup= findViewById(R.id.group_target_plan);

        startDateText = findViewById(R.id.tv_plan_start_date);
        endDateText = findViewById(R.id.tv_plan_end_date);
        initWeightText = findViewById(R.id.tv_init_weight);
        nextButton.setOnClickListener(new ExclusivePlanClickListener(this));

        animationView.addAnimatorListener(new ExclusiveGuideAnimListener(this));
    }

    @Override
    public void onViewInitialized() {
        initViews();
    }

    @Override
    public void performDataRequest() {
        // Flags the guide as done and records the time, before any of the display work below.
        CacheManager.getNetworkCache().saveBoolean("is_guide_complete", true);
        CacheManager.getNetworkCache().saveLong("is_guide_time", System.currentTimeMillis());

        recyclerView.setAdapter(getAdapter());

        // The whole plan block, including showing the plan group, depends on the weekly loss saved
        // by the goal screen's next button.
        if (CacheManager.getNetworkCache().contains("loss_weight")) {
            float total_weight_loss = CacheManager.getNetworkCache().getFloat("loss_weight", 60.0f);
            final float init_weight = CacheManager.getNetworkCache().getFloat("init_weight", 60.0f);
            final float goal_weight = CacheManager.getNetworkCache().getFloat("goal_weight", 60.0f);
            // Rounded with CommonUtils.roundToInt here instead of truncated; 70 kg to 60 kg at 0.8
            // kg per week gives 12.5 before rounding.
            planWeeks = CommonUtils.roundToInt(Math.max(Math.abs(init_weight - goal_weight) / total_weight_loss, 1.0f));

            // 读取缓存时间
            int cache_time = CacheManager.getNetworkCache().getInt("loss_weight_total_time", 0);
            // A nonzero cached count replaces the computed one, so this screen shows the weeks the
            // goal screen stored; 0 means none was stored.
            if (cache_time != 0 && planWeeks != cache_time) {
                planWeeks = cache_time;
            }

            String spannableKg = CommonUtils.isJinUnit() ? ((total_weight_loss * 2) + "斤") : (total_weight_loss + "kg");

            // Update UI
            SpannableString spannableString = new SpannableString(new StringBuilder()
                    .append("计划将持续").append(planWeeks).append("周，周均减重").append(spannableKg)
                    .toString());
            // The week digits start right after 续: in 计划将持续12周… that is index 5, and two digits
            // end the span at 7.
            int indexWeek = spannableString.toString().indexOf("续") + 1;
            int weekSpanCount = indexWeek + String.valueOf(planWeeks).length();
            CommonUtils.setSpanColor(spannableString, indexWeek, weekSpanCount, R.color.color_theme);
            // The weekly-loss span starts just after the two characters of 减重.
            int indexKg = spannableString.toString().indexOf("减重") + 2;
            CommonUtils.setSpanColor(spannableString, indexKg, -1, R.color.color_theme);

            // Update UI
            planSummaryText.setText(spannableString);
            planGroup.setVisibility(View.VISIBLE);

            Calendar calendar = Calendar.getInstance();
            startDateText.setText(DietPlanHelper.formatTimeWithPattern(calendar.getTimeInMillis(), "M月d日"));

            // The end date is today plus planWeeks×7 days, the same formula the goal screen uses.
            calendar.add(Calendar.DAY_OF_MONTH, planWeeks * 7);
            endDateText.setText(DietPlanHelper.formatTimeWithPattern(calendar.getTimeInMillis(), "M月d日"));

        }

        if (CacheManager.getNetworkCache().contains("init_weight")) {
            final float init_weight = CacheManager.getNetworkCache().getFloat("init_weight", 60.0f);
            // Jin mode doubles the weight and formats it with formatDecimal, while kg mode shows
            // the raw float.
            initWeightText.setText(CommonUtils.isJinUnit() ? (Intrinsics.stringPlus(CommonUtils.formatDecimal(init_weight * 2), "斤")) : Intrinsics.stringPlus(init_weight+"", "kg"));
        }

        if (CacheManager.getNetworkCache().contains("goal_weight")) {
            goalWeightText.setVisibility(View.VISIBLE);
            // Defaults to 0 here, but contains() has already confirmed that a value is cached.
            final float goal_weight = CacheManager.getNetworkCache().getFloat("goal_weight", 0.0f);
            goalWeightText.setText(CommonUtils.isJinUnit() ? Intrinsics.stringPlus(CommonUtils.formatDecimal(goal_weight * 2), "斤") : Intrinsics.stringPlus(goal_weight+"", "kg"));
            // Copies the formatted goal to the card and to the adapter's first item;
            // CollectionsKt.first throws if the adapter data is empty.
            goalCardText.setText(goalWeightText.getText());
            // 更新目标体重
            CollectionsKt.first(getAdapter().getData()).des = Intrinsics.stringPlus("实现体重目标：", goalWeightText.getText());
            // Only row 0 changed, so only that row is redrawn.
            getAdapter().notifyItemChanged(0);
        }

        // The body view is looked up by id; when it is not found, all of its filling is skipped.
        if (bodyResultView != null) {
            bodyResultView.initWeight = CacheManager.getNetworkCache().getFloat("init_weight", 60.0f);
            bodyResultView.goalWeight = CacheManager.getNetworkCache().getFloat("goal_weight", 60.0f);
            final int cache_time = CacheManager.getNetworkCache().getInt("loss_weight_total_time", 0);
            // Same preference as above: the cached weeks first, otherwise planWeeks, which may be
            // 0.
            int weeks = cache_time != 0 ? cache_time : planWeeks;
            bodyResultView.weeksText.setText("" + weeks);
            bodyResultView.initWeightValue.setText(bodyResultView.formatWeight(bodyResultView.initWeight));
            bodyResultView.goalWeightValue.setText(bodyResultView.formatWeight(bodyResultView.goalWeight));
            bodyResultView.initUnitText.setText(CommonUtils.isJinUnit() ? "斤" : "kg");
            bodyResultView.goalUnitText.setText(CommonUtils.isJinUnit() ? "斤" : "kg");

            int heightCm = CacheManager.getNetworkCache().getInt("body_height", 0);
            float weightKg = CacheManager.getNetworkCache().getFloat("init_weight", 60.0f);
            // BMI needs a positive height; a missing height (default 0) leaves the BMI views
            // untouched.
            if (heightCm > 0) {
                String weightText = "" + weightKg;
                if (weightText != null && weightText.length() != 0) {
                    // BMI is kg divided by m²: 65 kg at 170 cm gives 65 / 2.89 ≈ 22.5, shown with
                    // one decimal and classed as normal.
                    float bmiValue = weightKg / (float) Math.pow(heightCm / 100.0f, 2.0);
                    bodyResultView.bmiLabelText.setTextColor(bodyResultView.bodyTable.getColorForValue(bmiValue));
                    // String.format uses the default locale, so the decimal separator follows the
                    // device settings.
                    String bmiText = String.format("%.1f", bmiValue);
                    bodyResultView.bmiValueText.setText(bmiText);
                    bodyResultView.bmiLabelText.setText(BodyUtils.getBmiLabel(bmiValue));
                    bodyResultView.bmiIndicator.setVisibility(View.VISIBLE);
                    // Posted to the table's message queue, so BodyResultTranslateRunnable runs
                    // later with the BMI value.
                    bodyResultView.bodyTable.post(new BodyResultTranslateRunnable(bodyResultView, bmiValue));

                    String bmiDesc;
                    // Cut-offs: below 18.5 is low, 24 or above is high, and anything between is
                    // normal.
                    if (bmiValue < 18.5f) {
                        bmiDesc = "<span style='color:#777777'>您现在</span><span style='color:#000000'>BMI偏低</span><span style='color:#777777'>，需要以</span><span style='color:#000000'>营养健康饮食</span><span style='color:#777777'>为主；</span>";
                    } else if (bmiValue >= 24.0f) {
                        bmiDesc = "<span style='color:#777777'>您现在</span><span style='color:#000000'>BMI偏高</span><span style='color:#777777'>，需要以</span><span style='color:#000000'>高效减脂</span><span style='color:#777777'>为主；</span>";
                    } else {
                        bmiDesc = "<span style='color:#777777'>您现在</span><span style='color:#000000'>BMI正常</span><span style='color:#777777'>，需要以</span><span style='color:#000000'>均衡减脂</span><span style='color:#777777'>为主；</span>";
                    }
                    bodyResultView.setHtmlText(bodyResultView.bmiDescriptionText, bmiDesc);
                }
            }

            // A missing pattern defaults to 1, the only case where the weight gap matters.
            int dietPattern = CacheManager.getNetworkCache().getInt("zuan_shu_ji_hua", 1);
            // The gap in kilograms between the start weight and the goal weight.
            float weightDiff = CacheManager.getNetworkCache().getFloat("init_weight", 60.0f) - CacheManager.getNetworkCache().getFloat("goal_weight", 55.0f);

            // Default meal advice, replaced only for pattern 1 with a gap of 5 kg or less.
            String weightAdvice = "<span style='color:#777777'>您更适合跳过</span><span style='color:#000000'>晚上</span><span style='color:#777777'>的一餐；</span>";
            String dietAdvice;

            switch (dietPattern) {
                case 1:
                    // Example: 70 kg to 60 kg gives a gap of 10, so pattern 1 keeps the
                    // evening-meal advice and suggests intermediate difficulty.
                    if (weightDiff <= 5.0) {
                        weightAdvice = "<span style='color:#777777'>您需要保持饮食</span><span style='color:#000000'>营养均衡，</span><span style='color:#777777'>饮食</span><span style='color:#000000'>时间规律；</span>";
                        dietAdvice = "<span style='color:#777777'>您更适合</span><span style='color:#000000'>初级难度</span><span style='color:#777777'>断食计划。</span>";
                    } else {
                        dietAdvice = "<span style='color:#777777'>您更适合</span><span style='color:#000000'>中级难度</span><span style='color:#777777'>断食计划。</span>";
                    }
                    break;
                case 2:
                    dietAdvice = "<span style='color:#777777'>您更适合</span><span style='color:#000000'>中级难度</span><span style='color:#777777'>断食计划。</span>";
                    break;
                // Any pattern other than 1 or 2 maps to advanced difficulty.
                default:
                    dietAdvice = "<span style='color:#777777'>您更适合</span><span style='color:#000000'>高级难度</span><span style='color:#777777'>断食计划。</span>";
                    break;
            }

            bodyResultView.setHtmlText(bodyResultView.weightAdviceText, weightAdvice);
            bodyResultView.setHtmlText(bodyResultView.dietAdviceText, dietAdvice);

            // Sex code 2, which is also the default when unset, picks the woman icon; every other
            // value picks the man icon.
            if (CacheManager.getNetworkCache().getInt("user_sex", 2) == 2) {
                bodyResultView.genderIcon.setImageResource(R.drawable.ic_woman);
            } else {
                bodyResultView.genderIcon.setImageResource(R.drawable.ic_man);
            }
        }
    }

    @Override
    public int provideContentView() {
        return R.layout.activity_exclusive_guide;
    }
}
