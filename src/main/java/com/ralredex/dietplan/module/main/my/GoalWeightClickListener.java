/*
 * Click handler for the goal-weight row: it logs a tracking event, then opens the weight editor
 * preset to the fragment's current goal weight, with a GoalWeightCallback receiving the entered
 * value.
 */
package com.ralredex.dietplan.module.main.my;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.widget.popup.WeightEditPopupView;

public class GoalWeightClickListener implements View.OnClickListener {
    public final MyCenterFragment fragment;
    public final View root;

    public GoalWeightClickListener(MyCenterFragment fragment, View rootView) {
        this.fragment = fragment;
        this.root = rootView;
    }

    @Override
    public void onClick(View v) {
        DietPlanHelper.trackEvent("gr_mbweight");
        WeightEditPopupView.create(fragment.getContext(), fragment.goalWeight, "目标", new GoalWeightCallback(this))
                .show();
    }
}
