package app.diet.plan.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;
import com.ralredex.dietplan.module.plan.adapter.DietPlanFastingAlertAdapter;
import com.ralredex.dietplan.repository.bean.DietItemBean;
import com.ralredex.dietplan.repository.bean.DietRecipeItemBean;
import com.ralredex.dietplan.repository.bean.base.ServerBaseBean;
import com.ralredex.dietplan.repository.bean.plan.DetailPlanBean;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

import java.util.ArrayList;
import java.util.List;

import app.asset.PlanAssetLoader;
import app.rx.task.RxTask;
import app.util.CommonUtils;

/**
 * Loads a day plan's detail (asset plan_detail_*.json named by the plan id) off the main thread,
 * then fills DayDietPlanDetailActivity: texts, meal sections and their skip-meal tabs, the
 * controls the plan type needs, and the start button.
 * Types: 2 starts a count-up at once (fasting or eating now; restarting asks first), 3 picks a start time and may stretch
 * the eating window by half hours, 4 sets the eating hours freely; any other type picks a start
 * time for its fixed window.
 */
public class DayPlanDetailCallback extends RxTask<String, ServerBaseBean<DetailPlanBean>> {
    public final DayDietPlanDetailActivity activity;

    public DayPlanDetailCallback(DayDietPlanDetailActivity activity, String planId) {
        super(planId);
        this.activity = activity;
    }

    @Override
    public ServerBaseBean<DetailPlanBean> doInIOThread(String planId) {
        // An unknown or null id has no asset; the screen then stays empty.
        if (planId == null) {
            return null;
        }
        try {
            return PlanAssetLoader.loadDetailPlan(activity, planId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void doInUIThread(ServerBaseBean<DetailPlanBean> bean) {
        if (activity.isFinishing() || bean == null || bean.getData() == null) {
            return;
        }
        DetailPlanBean plan = bean.getData();
        activity.planBean = plan;

        // Names and texts
        ((TextView) activity.findViewById(R.id.id_7f090598)).setText(plan.getName());
        ((TextView) activity.findViewById(R.id.tv_name)).setText(plan.getName());
        ((TextView) activity.findViewById(R.id.tv_goal_type)).setText(plan.getType_name());
        ((TextView) activity.findViewById(R.id.tvTitle)).setText(plan.getDescribe());
        ((TextView) activity.findViewById(R.id.tvDesc)).setText(plan.getNutritional_advice());
        ((TextView) activity.findViewById(R.id.nutrition_plan_advice)).setText(plan.getNutritional_plan_advice());
        ((TextView) activity.findViewById(R.id.nutrition_notice_advice)).setText(plan.getNutritional_notice_advice());
        activity.findViewById(R.id.tvExpend).setOnClickListener(new ExpandTextClickListener(activity));
        activity.findViewById(R.id.tvExpendDetail).setOnClickListener(new ExpandDetailClickListener(activity));
        if (activity.isExclusive) {
            activity.findViewById(R.id.xmb_layout).setOnClickListener(new NullCheckClickListener(activity));
        }

        // Background by fasting length, as the plan cards colour them
        float fasting = plan.getFasting_time();
        if (fasting <= 14F) {
            activity.setBackgroundColors("#FFF5E1");
        } else if (fasting <= 18F) {
            activity.setBackgroundColors("#EAF8EA");
        } else {
            activity.setBackgroundColors("#E1F0F4");
        }

        // Meal sections: each meal is a header followed by its recipes, tagged with the meal type
        // so the skip-meal tabs can filter them.
        activity.getSectionList().clear();
        ArrayList<DietItemBean> meals = plan.getDay_recipe_recommend();
        if (meals != null) {
            for (DietItemBean meal : meals) {
                activity.getSectionList().add(meal);
                ArrayList<DietRecipeItemBean> recipes = meal.getRecipe() != null ? meal.getRecipe() : meal.getItems();
                if (recipes != null) {
                    for (DietRecipeItemBean recipe : recipes) {
                        recipe.setType(meal.getType());
                        activity.getSectionList().add(recipe);
                    }
                }
            }
        }
        RecyclerView sectionRv = activity.findViewById(R.id.section_two);
        sectionRv.setAdapter(activity.getRecipeAdapter());
        TabLayout tabLayout = activity.findViewById(R.id.recommend_tab_layout);
        List<Integer> skipDiet = plan.getSkip_diet();
        if (skipDiet == null || skipDiet.isEmpty()) {
            tabLayout.setVisibility(View.GONE);
            activity.getRecipeAdapter().setList(new ArrayList<JSectionEntity>(activity.getSectionList()));
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.removeAllTabs();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    activity.filterByTab(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            for (Integer code : skipDiet) {
                tabLayout.addTab(tabLayout.newTab().setText(plan.getSkipDietStr(code == null ? 0 : code)), false);
            }
            TabLayout.Tab first = tabLayout.getTabAt(0);
            if (first != null) {
                first.select();
            }
        }

        RecyclerView alertRv = activity.findViewById(R.id.fasting_alert_rv);
        alertRv.setAdapter(new DietPlanFastingAlertAdapter());

        // Controls by plan type
        View nowBox = activity.findViewById(R.id.plan_now_box);
        View feedBox = activity.findViewById(R.id.plan_feed_box);
        View halfBox = activity.findViewById(R.id.plan_half_box);
        TextView startTv = activity.findViewById(R.id.plan_start_tv);
        if (plan.getType() == 2) {
            nowBox.setVisibility(View.VISIBLE);
            feedBox.setVisibility(View.GONE);
            halfBox.setVisibility(View.GONE);
            activity.findViewById(R.id.plan_fast_now).setOnClickListener(
                    new CallListenerClickListener(activity, new ActivateOnCallListener(activity)));
            activity.findViewById(R.id.plan_eat_now).setOnClickListener(
                    new CallListenerClickListener(activity, new DeactivateOnCallListener(activity)));
            // The start button starts a fast now; while this plan already runs it asks first.
            startTv.setOnClickListener(new PlanCallClickListener(activity, new DayDietPlanDetailActivity.OnCallListener() {
                @Override
                public void onCall() {
                    if (!activity.isPlanInUse()) {
                        new DayPlanCallListener(activity).onCall();
                        return;
                    }
                    activity.startNow = true;
                    RemindPopupView.Companion.create(RemindPopupView.companion, activity, "要重新开始本条计划吗？",
                            null, "再想想", "重新开始", null, new DayPlanCompleteCallback(activity), 36).show();
                }
            }));
            return;
        }
        nowBox.setVisibility(View.GONE);
        if (plan.getType() == 4) {
            feedBox.setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.tvEatHours)).setText(CommonUtils.formatFloat(plan.getFeed_time()) + "小时");
            activity.findViewById(R.id.plan_feed_minus).setOnClickListener(new DecreaseFeedTimeClickListener(activity));
            activity.findViewById(R.id.plan_feed_plus).setOnClickListener(new IncreaseFeedTimeClickListener(activity));
        } else {
            feedBox.setVisibility(View.GONE);
        }
        if (plan.getType() == 3) {
            halfBox.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.plan_half_plus).setOnClickListener(new HalfStepClickListener(activity));
            activity.findViewById(R.id.plan_half_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.adjustFeedTime(-0.5F);
                }
            });
        } else {
            halfBox.setVisibility(View.GONE);
        }
        activity.initTimeWheels();
        startTv.setOnClickListener(new DayPlanRestartClickListener(activity));
    }
}
