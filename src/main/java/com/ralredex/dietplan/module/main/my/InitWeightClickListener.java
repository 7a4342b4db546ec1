/*
 * Click handler for the initial-weight row: it records a tracking event, then opens the weight
 * editor seeded with the fragment's current initial weight. The entered value goes to an
 * InitWeightCallback, which holds this listener to reach the fragment and root view.
 */
package com.ralredex.dietplan.module.main.my;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.widget.popup.WeightEditPopupView;

public class InitWeightClickListener implements View.OnClickListener {
    public final MyCenterFragment fragment;
    public final View root;

    public InitWeightClickListener(MyCenterFragment fragment, View rootView) {
        this.fragment = fragment;
        this.root = rootView;
    }

    @Override
    public void onClick(View v) {
        DietPlanHelper.trackEvent("gr_csweight");
        WeightEditPopupView.create(
                        fragment.getContext(),
                        fragment.initWeight,
                        "初始",
                        new InitWeightCallback(this))
                .show();
    }

}
