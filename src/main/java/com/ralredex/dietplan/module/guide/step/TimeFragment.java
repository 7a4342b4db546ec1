/*
 * Shows an hour and minute picker in a guide step that asks when the user eats their last meal
 * (mode 1) or their first meal (any other mode). The constructor builds zero-padded hour and
 * minute lists. initView styles both wheels through configureWheel, binds the lists with
 * StringWheelAdapter, then applies the mode: title or image offset, preselected hour, and tracking
 * events. The casts to ArrayList in initView rely on the constructor storing ArrayList instances.
 */
package com.ralredex.dietplan.module.guide.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.guide.step.adapter.StringWheelAdapter;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.widget.ScrollWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮序控件Fragment
 */
public final class TimeFragment extends BaseFragment {

    /**
     * Holds "00" to "23", so each entry's index equals its hour value.
     */
    public final List<String> hours;
    public final List<String> minutes;
    /**
     * Selects the question variant; only 1 is treated specially.
     */
    public final int mode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wheel_container;
    }

    @Override
    public void initView(View view) {
        // The hour wheel is found through the view argument, but every later lookup uses
        // getView(), so both must refer to the same inflated layout.
        configureWheel((WheelView) (view == null ? null : view.findViewById(R.id.wheel_hour)));
        configureWheel((WheelView) (getView() == null ? null : getView().findViewById(R.id.wheel_minute)));

        ((ScrollWheelView) (getView() == null ? null : getView().findViewById(R.id.wheel_hour))).setAdapter(new StringWheelAdapter((ArrayList<String>) hours));
        ((ScrollWheelView) (getView() == null ? null : getView().findViewById(R.id.wheel_minute))).setAdapter(new StringWheelAdapter((ArrayList<String>) minutes));

        if(mode == 1){
            DietPlanHelper.trackEvent("yd_lastmeal");
            ((TextView)(getView() == null ? null : getView().findViewById(R.id.tv_title))).setText("你通常什么时候吃最后一餐？");
            ((ScrollWheelView) (getView() == null ? null : getView().findViewById(R.id.wheel_hour))).setCurrentItem(hours.indexOf("20"));

            // A one-element array lets the anonymous listener flip this flag, which a captured
            // local variable could not do, so the move event fires only on the first hour
            // selection.
            final boolean[] canTrack = {false};
            ((ScrollWheelView) (getView() == null ? null : getView().findViewById(R.id.wheel_hour))).setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    if(!canTrack[0]){
                        canTrack[0] = true;
                        DietPlanHelper.trackEvent("yd_lastmeal_move");
                    }

                }
            });
        }else {
            DietPlanHelper.trackEvent("yd_firstmeal");
            ((ImageView)(getView() == null ? null : getView().findViewById(R.id.iv_001))).setTranslationX(CommonUtils.dpToPx(140.0F));
            ((ScrollWheelView) (getView() == null ? null : getView().findViewById(R.id.wheel_hour))).setCurrentItem(hours.indexOf("08"));

            final boolean[] canTrack = {false};
            ((ScrollWheelView) (getView() == null ? null : getView().findViewById(R.id.wheel_hour))).setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int i) {
                    if(!canTrack[0]){
                        canTrack[0] = true;
                        DietPlanHelper.trackEvent("yd_firstmeal_move");
                    }

                }
            });
        }

    }

    /**
     * Applies the same non-cyclic, five-row look to both wheels; calling it with a null wheel
     * fails on the first call.
     */
    public final void configureWheel(WheelView wheelView) {

        wheelView.setCyclic(false);
        wheelView.setDividerColor(getResources().getColor(R.color.white));
        wheelView.setTextColorCenter(getResources().getColor(R.color.color_text_primary));
        wheelView.setTextColorOut(getResources().getColor(R.color.color_text_primary));
        wheelView.setItemsVisibleCount(5);
        wheelView.setAlphaGradient(true);
        wheelView.setLineSpacingMultiplier(3f);
        wheelView.setTextSize(22f);
    }


    public TimeFragment() {
        // The default constructor uses mode 0, which gives the first-meal variant.
        this(0);
    }

    /**
     * Mode 1 asks for the last meal, any other mode for the first.
     */
    public TimeFragment(int mode) {
        this.mode = mode;
        ArrayList<String> _hours = new ArrayList<>();
        for(int i = 0; i< 24; i++){
            // Single digits get a leading zero, so 7 becomes "07", matching the "08" and "20"
            // lookups in initView.
            _hours.add((i<10?"0":"")+i);
        }

        ArrayList<String> _minutes = new ArrayList<>();
        for(int i = 0; i< 60; i++){
            _minutes.add((i<10?"0":"")+i);
        }

        this.hours = _hours;
        this.minutes = _minutes;

    }
}
