/*
 * Runs the exclusive-plan settings screen. It labels the day and week plan cards and the customize
 * button, and hands their clicks to listener objects built with this activity. The cached
 * guide-complete flag, read once in initViews, sets the button label. It also decides whether
 * customizing asks for confirmation or opens IntroductionActivity at once. The two open methods
 * pick a plan id from a cached plan type and the gap between cached start and goal weights, then
 * launch the matching detail activity marked as exclusive.
 */
package com.ralredex.dietplan.module.settings;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dietplan.settings.listeners.ExclusiveFinishClickListener;
import dietplan.settings.listeners.ExclusiveFinishObserver;
import dietplan.settings.listeners.ExclusiveFirstActionListener;
import dietplan.settings.listeners.ExclusiveIntroductionListener;
import dietplan.settings.listeners.ExclusiveSecondActionListener;
import dietplan.settings.listeners.ExclusiveThirdActionListener;
import app.store.cache.CacheManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.guide.IntroductionActivity;
import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;
import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

public class DietPlanExclusiveActivity extends BaseActivity {

    public static final int defaultCode = 0;
    /**
     * Set from the cache in initViews and read by onCustomizeClick to choose between the popup and
     * the introduction screen.
     */
    public boolean guideComplete = false;
    /**
     * Holds the id last chosen by openDayPlanDetail or openWeekPlanDetail, and stays empty until
     * one of them runs.
     */
    public String planId = "";

    @Override
    public int provideContentView() {
        return R.layout.activity_settings_exclusive;
    }

    @Override
    public void onViewInitialized() {
        initViews();
    }

    public void initViews() {
        ImageView closeImage = findViewById(R.id.back);
        closeImage.setOnClickListener(new ExclusiveFinishClickListener(this));
        //title
        TextView pageTitle = findViewById(R.id.title);
        pageTitle.setText("专属计划");
        TextView customizeText = findViewById(R.id.customize_text);
        customizeText.setOnClickListener(new ExclusiveFirstActionListener(this));
        //日计划
        TextView dayText = findViewById(R.id.exclusive_day_plan).findViewById(R.id.text_want);
        dayText.setText("查看计划");
        findViewById(R.id.exclusive_day_plan).setOnClickListener(new ExclusiveSecondActionListener(this));
        //周计划
        TextView weekTitleText = findViewById(R.id.exclusive_week_plan).findViewById(R.id.text_title);
        weekTitleText.setText("专属周计划");
        TextView weekSubtitleText = findViewById(R.id.exclusive_week_plan).findViewById(R.id.text_subtitle);
        weekSubtitleText.setText("已根据你的资料，专属定制");
        TextView aimWeekText = findViewById(R.id.exclusive_week_plan).findViewById(R.id.text_want);
        aimWeekText.setText("查看计划");
        ImageView weekPlanAim = findViewById(R.id.exclusive_week_plan).findViewById(R.id.aim);
        weekPlanAim.setImageResource(R.drawable.aim_ex);
        findViewById(R.id.exclusive_week_plan).setOnClickListener(new ExclusiveThirdActionListener(this));
        guideComplete = CacheManager.getNetworkCache().getBoolean("is_guide_complete", false);
        // This is the same customize_text view that received the click listener above, so its
        // label follows the cached guide flag.
        final TextView customizeTitle = findViewById(R.id.customize_text);
        if(guideComplete) {
            customizeTitle.setText("重新定制");
        } else {
            customizeTitle.setText("立即定制");
        }
    }

    @Override
    public void performDataRequest() {
        final ImageView guestIcon = findViewById(R.id.exclusive_day_plan).findViewById(R.id.guest_icon);
        // The null check covers a card layout with no guest_icon; when present, the icon is
        // visible only while LoginUtils.isLoggedIn is false.
        if(guestIcon != null) {
            if (LoginUtils.isLoggedIn) {
                guestIcon.setVisibility(View.GONE);
            } else {
                guestIcon.setVisibility(View.VISIBLE);
            }
        }

        // The observer is bound to this activity's lifecycle, so it stops receiving events once
        // the activity is destroyed.
        LiveEventBus.get("start_plan").observe(this, new ExclusiveFinishObserver(this));
    }

    public void onCustomizeClick(DietPlanExclusiveActivity activity) {
        // After the guide is complete, a confirmation popup appears and its confirm action goes to
        // ExclusiveIntroductionListener; otherwise IntroductionActivity opens directly.
        if(guideComplete) {
            RemindPopupView.Companion.create(
                    RemindPopupView.companion,
                    activity,
                    "确定要重新定制专属计划吗？",
                    null,
                    null,
                    "确定",
                    null,
                    new ExclusiveIntroductionListener(this), 44).show();
        } else {
            Intent introductionIntent = new Intent(this, IntroductionActivity.class);
            startActivity(introductionIntent);
        }
    }

    public void openDayPlanDetail(DietPlanExclusiveActivity activity) {
        // Missing cache keys fall back to type 1 and weights 60 and 55. That gives weightDiff 5,
        // which takes the <=5 branch and yields id "14". A difference of 5.5 under type 2 gives
        // "16", and any type other than 1 or 2 uses the last pair, "17" or "18".
        int zuanShuPlan = CacheManager.getNetworkCache().getInt("zuan_shu_ji_hua", 1);
        float weightDiff = CacheManager.getNetworkCache().getFloat("init_weight", 60f)
                - CacheManager.getNetworkCache().getFloat("goal_weight", 55f);
        if(zuanShuPlan == 1) {
            if(weightDiff <= 5) {
                planId = "14";
            } else {
                planId = "15";
            }
        } else if(zuanShuPlan == 2) {
            if(weightDiff <= 5) {
                planId = "15";
            } else {
                planId = "16";
            }
        } else {
            if(weightDiff <= 5) {
                planId = "17";
            } else {
                planId = "18";
            }
        }
        // The chosen id travels as the string extra "id", together with isExclusive set to true.
        Intent intent = new Intent(activity, DayDietPlanDetailActivity.class);
        intent.putExtra("id", planId);
        intent.putExtra("isExclusive", true);
        activity.startActivity(intent);
    }

    public void openWeekPlanDetail(DietPlanExclusiveActivity activity) {
        // Same selection as openDayPlanDetail with every id 9 higher: the defaults, type 1 with a
        // difference of 5, give "23".
        int zuanShuPlan = CacheManager.getNetworkCache().getInt("zuan_shu_ji_hua", 1);
        float weightDiff = CacheManager.getNetworkCache().getFloat("init_weight", 60f)
                - CacheManager.getNetworkCache().getFloat("goal_weight", 55f);
        if(zuanShuPlan == 1) {
            if(weightDiff <= 5) {
                planId = "23";
            } else {
                planId = "24";
            }
        } else if(zuanShuPlan == 2) {
            if(weightDiff <= 5) {
                planId = "24";
            } else {
                planId = "25";
            }
        } else {
            if(weightDiff <= 5) {
                planId = "26";
            } else {
                planId = "27";
            }
        }
        Intent intent = new Intent(activity, WeekDietPlanDetailActivity.class);
        intent.putExtra("id", planId);
        intent.putExtra("isExclusive", true);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
