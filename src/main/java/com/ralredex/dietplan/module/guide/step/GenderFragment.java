/*
 * Sets up the gender step of the guide. When the view is built it sends two tracking events and
 * copies the fragment's gender value into the shared AppState.defaultSex. It then attaches one
 * click listener to each of the two option views, and each listener is constructed with this
 * fragment.
 */
package com.ralredex.dietplan.module.guide.step;

import android.view.View;

import app.guide.step.GenderBoyClick;
import app.guide.step.GenderGirlClick;
import app.dietplan.util.DietPlanHelper;
import app.state.AppState;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;

/**
 * 性别Fragment
 */
public final class GenderFragment extends BaseFragment {

    public View firstOptionView;
    public View secondOptionView;

    /**
     * Starts at 2. initView copies it into AppState.defaultSex, so that shared value equals this
     * field at the moment the view is set up.
     */
    public int gender = 2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gender;
    }

    @Override
    public void initView(View view) {
        DietPlanHelper.trackEvent("yd_sex");
        DietPlanHelper.trackEvent("yd_sex_girl");

        // 同步默认性别
        AppState.defaultSex = gender;

        // Lookups use getView() rather than the view parameter. If it is null, or an option id is
        // absent from the layout, that option gets no listener and clicks on it do nothing.
        final View cntView = getView();
        if (cntView != null) {
            firstOptionView = cntView.findViewById(R.id.view_first_option);
            if (firstOptionView != null) {
                firstOptionView.setOnClickListener(new GenderBoyClick(this));
            }

            secondOptionView = cntView.findViewById(R.id.view_second_option);
            if (secondOptionView != null) {
                secondOptionView.setOnClickListener(new GenderGirlClick(this));
            }
        }
    }

}
