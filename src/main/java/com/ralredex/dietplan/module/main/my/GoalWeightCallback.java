/*
 * Handles the goal weight typed into the popup opened by GoalWeightClickListener, reaching the
 * fragment and root view through that listener; a valid value is saved under goal_weight, the
 * weight rows are redrawn and the weekly-goal popup follows.
 */
package com.ralredex.dietplan.module.main.my;

import android.view.View;

import app.store.cache.CacheManager;
import app.util.CommonUtils;

import c.l.a.c.b.mycenter.WeightGoalTextUpdater;

import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;
import com.ralredex.dietplan.widget.popup.WeightWeekGoalPopupView;

public class GoalWeightCallback implements DietPlanGoalAchieveActivity.IUserInfo  {
    public final GoalWeightClickListener clickListener;

    public GoalWeightCallback(GoalWeightClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onWeight(float weight) {
        MyCenterFragment fragment = clickListener.fragment;
        // Equal values are rejected too: initial 60 and goal 60 shows the toast and saves nothing.
        if (weight >= fragment.initWeight) {
            CommonUtils.showToast("目标体重不能大于初始体重！");
            return;
        }
        fragment.goalWeight = weight;
        CacheManager.getNetworkCache().saveFloat("goal_weight",  weight);
        clickListener.fragment.refreshWeightInfo(clickListener.root);

        View v = clickListener.root;
        WeightWeekGoalPopupView.Companion.createAndShow(fragment.getContext(), true,
                new WeightGoalTextUpdater(fragment, v));
    }

}
