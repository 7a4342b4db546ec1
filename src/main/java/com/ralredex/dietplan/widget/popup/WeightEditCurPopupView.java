/*
 * Shows a centered popup for editing the current weight with integer, decimal-point, tenths and
 * unit wheels, and no date or time. onCreate fills the wheels from item lists cached on first use
 * and points them at currentWeight converted to the display unit. The cancel and OK buttons get
 * listeners from app.popup.anim built with this popup. saveWeight reads the wheels back, converts
 * to kilograms and passes the value to onSave before dismissing.
 */
package com.ralredex.dietplan.widget.popup;

import android.view.Gravity;
import android.content.Context;
import android.widget.TextView;

import app.guide.step.adapter.StringWheelAdapter;
import app.util.CommonUtils;
import app.popup.anim.WeightEditCurDismissListener;
import app.popup.anim.WeightEditCurConfirmListener;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑当前体重
 *
 */
public final class WeightEditCurPopupView extends CenterPopupView {

    public final OnOneParamsListener<Float> onSave;
    /**
     * Weight in kilograms, used only to preselect the wheels; 0 leaves them at their first items.
     */
    public float currentWeight;
    public List<String> weightIntItems;
    public List<String> weightFloatItems;
    public WheelView weightIntView;
    public WheelView weightPointView;
    public WheelView weightFloatView;
    public WheelView weightUnitView;

    public static final int DEFAULT_VALUE = 0;

    public WeightEditCurPopupView(Context context, float weight, OnOneParamsListener<Float> onSave) {
        super(context);
        this.currentWeight = weight;
        this.onSave = onSave;
    }

    /**
     * Cached on first call; item i is tenth digit i, so the wheel position is the digit.
     */
    private final List<String> getWeightFloat() {
        if (weightFloatItems == null) {
            weightFloatItems = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                weightFloatItems.add(String.valueOf(i));
            }
        }
        return weightFloatItems;
    }

    /**
     * Cached on first call, so the unit setting at that moment fixes this list for the popup's
     * life. The range is 60–600 jin (541 items) or 30–300 kg (271 items), twice the upper bound
     * used by the add popup.
     */
    private final List<String> getWeightInt() {
        if (weightIntItems == null) {
            weightIntItems = new ArrayList<>();

            if (CommonUtils.isJinUnit()) {
                for (int i = 60; i <= 600; i++) {
                    weightIntItems.add(String.valueOf(i));
                }
            } else {
                for (int i = 30; i <= 300; i++) {
                    weightIntItems.add(String.valueOf(i));
                }
            }
        }
        return weightIntItems;
    }

    /**
     * Reads both wheels and converts jin to kilograms (131.0 jin gives 65.5 kg). It then passes
     * the result to onSave and calls dismiss(). A null wheel reads as index 0. There is no
     * upper-limit check here, so the wheel range is the only bound.
     */
    public static final void saveWeight(WeightEditCurPopupView popupView) {
        // Both lists are the cached ones the wheels were given, so a wheel position maps back to
        // the string on screen.
        WheelView intView = popupView.getWeightIntView();
        int intValue = Integer.parseInt(popupView.getWeightInt().get(intView == null ? 0 : intView.getCurrentItem()));
        WheelView floatView = popupView.getWeightFloatView();
        int floatValue = Integer.parseInt(popupView.getWeightFloat().get(floatView == null ? 0 : floatView.getCurrentItem()));
        // Example: jin position 101 is "161"; with tenths 5 this gives 161.5, halved to 80.75 kg.
        float weight = intValue + (floatValue / 10f);
        if (CommonUtils.isJinUnit()) {
            weight = weight / 2f;
        }
        popupView.getOnSave().onCall(weight);
        popupView.dismiss();
    }


    public final OnOneParamsListener<Float> getOnSave() {
        return this.onSave;
    }


    public final WheelView getWeightIntView() {
        return this.weightIntView;
    }

    public final void setWeightIntView(WheelView view) {
        this.weightIntView = view;
    }


    public final WheelView getWeightPointView() {
        return this.weightPointView;
    }

    public final void setWeightPointView(WheelView view) {
        this.weightPointView = view;
    }


    public final WheelView getWeightFloatView() {
        return this.weightFloatView;
    }

    public final void setWeightFloatView(WheelView view) {
        this.weightFloatView = view;
    }


    public final WheelView getWeightUnitView() {
        return this.weightUnitView;
    }

    public final void setWeightUnitView(WheelView view) {
        this.weightUnitView = view;
    }

    @Override
    public void onCreate() {
        ((TextView) findViewById(R.id.title_tv)).setText("编辑当前体重");
        weightIntView = findViewById(R.id.weight_int_view);
        if (weightIntView != null) {
            weightIntView.setAdapter(new StringWheelAdapter(getWeightInt()));
        }
        if (weightIntView != null) {
            weightIntView.setGravity(Gravity.RIGHT);
        }
        if (weightIntView != null) {
            weightIntView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (weightIntView != null) {
            weightIntView.setCyclic(false);
        }
        if (weightIntView != null) {
            weightIntView.setItemsVisibleCount(5);
        }
        // Example: 80.5 kg selects "80", index 50 in the kg list; in jin mode it becomes 161,
        // index 101.
        if (currentWeight != 0f) {
            if (weightIntView != null) {
                weightIntView.setCurrentItem(getWeightInt().indexOf(
                        String.valueOf((int) (CommonUtils.isJinUnit() ? (currentWeight * 2) : currentWeight))));
            }
        }
        weightPointView = findViewById(R.id.weight_point_view);
        if (weightPointView != null) {
            weightPointView.setAdapter(new StringWheelAdapter(CommonUtils.listOf(".")));
        }
        if (weightPointView != null) {
            weightPointView.setCyclic(false);
        }
        if (weightPointView != null) {
            weightPointView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (weightPointView != null) {
            weightPointView.setItemsVisibleCount(5);
        }

        weightFloatView = findViewById(R.id.weight_float_view);
        if (weightFloatView != null) {
            weightFloatView.setAdapter(new StringWheelAdapter(getWeightFloat()));
        }
        if (weightFloatView != null) {
            weightFloatView.setCyclic(false);
        }
        if (weightFloatView != null) {
            weightFloatView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (weightFloatView != null) {
            weightFloatView.setItemsVisibleCount(5);
        }
        // Tenths: 80.5 kg gives 805 mod 10 = 5; in jin, 1610 mod 10 = 0, matching 161.0 jin.
        if (currentWeight != 0f) {
            if (weightFloatView != null) {
                weightFloatView.setCurrentItem(
                        (int) (((CommonUtils.isJinUnit() ? (currentWeight * 10) * 2 : (currentWeight * 10)) % 10)));
            }
        }

        weightUnitView = findViewById(R.id.weight_unit_view);
        // The unit label is for display only; saveWeight checks isJinUnit itself to convert.
        if (weightUnitView != null) {
            weightUnitView.setAdapter(new StringWheelAdapter(
                    CommonUtils.listOf(CommonUtils.isJinUnit() ? "斤" : "Kg")));
        }
        if (weightUnitView != null) {
            weightUnitView.setCyclic(false);
        }
        if (weightUnitView != null) {
            weightUnitView.setDividerColor(getContext().getResources().getColor(R.color.color_282828));
        }
        if (weightUnitView != null) {
            weightUnitView.setItemsVisibleCount(5);
        }
        if (weightUnitView != null) {
            weightUnitView.setGravity(Gravity.LEFT);
        }

        // Cancel and OK each get a listener constructed with this popup.
        findViewById(R.id.cancel_tv).setOnClickListener(new WeightEditCurDismissListener(this));

        findViewById(R.id.ok_tv).setOnClickListener(new WeightEditCurConfirmListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_weight_edit_cur_layout;
    }
}
