/*
 * Counterpart of GoalWeightCallback for the initial weight entered in the popup from
 * InitWeightClickListener: it keeps the value above the goal, saves it under init_weight, redraws
 * the weight rows and opens the weekly-goal popup.
 */
package com.ralredex.dietplan.module.main.my;

import android.view.View;

import app.store.cache.CacheManager;
import app.util.CommonUtils;

import c.l.a.c.b.mycenter.WeightGoalTextUpdater;

import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;
import com.ralredex.dietplan.widget.popup.WeightWeekGoalPopupView;

public class InitWeightCallback implements DietPlanGoalAchieveActivity.IUserInfo {
    public final InitWeightClickListener clickListener;

    public InitWeightCallback(InitWeightClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onWeight(float weight) {
        MyCenterFragment fragment = clickListener.fragment;
        // The new value must be strictly above the current goal, so goal 55 and input 55 is
        // rejected. With no cached goal, goalWeight is 0 and any positive input passes.
        if (fragment.goalWeight >= weight) {
            CommonUtils.showToast("目标体重不能大于初始体重！");
            return;
        }
        fragment.initWeight = weight;
        CacheManager.getNetworkCache().saveFloat("init_weight", weight);
        clickListener.fragment.refreshWeightInfo(clickListener.root);

        View v = clickListener.root;
        WeightWeekGoalPopupView.Companion.createAndShow(fragment.getContext(), true,
                new WeightGoalTextUpdater(fragment, v));
    }
}
