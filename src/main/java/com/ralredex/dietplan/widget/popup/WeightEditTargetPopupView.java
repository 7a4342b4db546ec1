/*
 * Shows a centered popup with scroll wheels for picking a goal body weight as a whole number plus
 * one decimal digit, in kg or in 斤 depending on CommonUtils.isJinUnit(). onCreate reads the cached
 * "goal_weight" (kept in kg), fills the wheels and scrolls them to that value; saveGoalWeight maps
 * the wheel positions back through the same list builders, converts to kg and writes the cache.
 * Wheel positions are only indices into those lists, so the unit setting must stay the same
 * between opening and saving or the chosen index will map to a different weight.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.Gravity;

import app.guide.step.adapter.StringWheelAdapter;
import app.popup.anim.WeightEditTargetConfirmListener;
import app.popup.anim.WeightEditTargetDismissListener;
import app.store.cache.CacheManager;
import app.util.CommonUtils;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标编辑
 **/

public final class WeightEditTargetPopupView extends CenterPopupView {

    /**
     * Wheel for the whole-number part; its item index is an offset into getWeightInt().
     */
    public WheelView weightIntView;

    public WheelView weightPointView;

    /**
     * Wheel for the single decimal digit, 0 to 9.
     */
    public WheelView weightFloatView;

    public WheelView weightUnitView;

    /**
     * Goal weight loaded from the cache in kg, used only to choose the starting wheel positions.
     */
    public float curWeightNumber;

    public final BodyWeightFragment.OnWeightEditListener getOnSave() {
        return null;
    }

    /**
     * Builds the labels 30 to 300 (271 items) for kg, or 60 to 600 (541 items) for 斤. Index i
     * holds min + i, so in kg index 40 is "70".
     */
    private final List<String> getWeightInt() {
        List weightInt = new ArrayList();
        boolean isChineseJin = CommonUtils.isJinUnit();
        int minValue = isChineseJin ? 60 : 30;

        for (int maxValue = isChineseJin ? 600 : 300, weight = minValue; weight <= maxValue; ++weight) {
            weightInt.add(String.valueOf(weight));
        }
        return weightInt;
    }

    /**
     * Builds the labels "0" to "9"; the index equals the digit, so the decimal part is index / 10.
     */
    private final List<String> getWeightFloat() {
        List weightFloat = new ArrayList();
        int index = 0;

        for (; index < 10; ++index) {
            weightFloat.add(String.valueOf(index));
        }
        return weightFloat;
    }

    // Reads the picked goal weight, stores it in kg, notifies the listener and closes the popup.
    public static final void saveGoalWeight(WeightEditTargetPopupView popupView) {
        List<String> weightInt = popupView.getWeightInt();
        WheelView weightIntView = popupView.getWeightIntView();
        // If the wheel is missing, index 0 is used, which gives the lowest value, 30 or 60.
        int intPart = Integer.parseInt(weightInt.get(weightIntView == null ? 0 : weightIntView.getCurrentItem()));
        List<String> weightFloat = popupView.getWeightFloat();
        WheelView weightFloatView = popupView.getWeightFloatView();
        // Adds the decimal digit as tenths. Example in kg: "70" and digit 5 give 70.5. In 斤: "141"
        // and 5 give 141.5, which the halving below turns into 70.75 kg.
        float goalWeight = Integer.parseInt(weightFloat.get(weightFloatView != null ? weightFloatView.getCurrentItem() : 0))
                / 10.0F + intPart;
        if (CommonUtils.isJinUnit()) {
            goalWeight /= 2.0F;
        }
        CacheManager.getNetworkCache().saveFloat("goal_weight", goalWeight);
        // Checked for null so that saving still caches the value and closes the popup when no
        // listener is supplied.
        if (popupView.getOnSave() != null) {
            popupView.getOnSave().onEdit(goalWeight);
        }
        popupView.dismiss();
    }

    // Builds the integer, point, decimal and unit wheels from the saved goal weight.
    @Override
    public void onCreate() {
        // Falls back to 70 kg when nothing is cached.
        this.curWeightNumber = CacheManager.getNetworkCache().getFloat("goal_weight", 70f);

        this.weightIntView = this.findViewById(R.id.weightIntView);
        if (this.weightIntView != null) {
            this.weightIntView.setAdapter(new StringWheelAdapter(this.getWeightInt()));
        }

        if (this.weightIntView != null) {
            this.weightIntView.setGravity(Gravity.RIGHT);
        }

        if (this.weightIntView != null) {
            this.weightIntView.setDividerColor(this.getContext().getResources().getColor(R.color.colorI3));
        }

        if (this.weightIntView != null) {
            this.weightIntView.setCyclic(false);
        }

        if (this.weightIntView != null) {
            this.weightIntView.setItemsVisibleCount(5);
        }

        int intIndex;
        // A cached 0 leaves both wheels at their default position.
        if (this.curWeightNumber != 0f) {
            if (this.weightIntView != null) {
                // Doubles the kg value for 斤 before the cast cuts off the fraction. Example: 70.75
                // kg becomes 141.5, then 141, which is index 81 of 60..600. indexOf gives -1 for a
                // value outside the list range.
                int intValue = (int) (CommonUtils.isJinUnit() ? this.curWeightNumber * 2f : this.curWeightNumber);
                intIndex = this.getWeightInt().indexOf(String.valueOf(intValue));
                this.weightIntView.setCurrentItem(intIndex);
            }
        }

        this.weightPointView = this.findViewById(R.id.weightPointView);
        if (this.weightPointView != null) {
            // A single "." item that only separates the whole and decimal wheels visually.
            this.weightPointView.setAdapter(new StringWheelAdapter(CommonUtils.listOf(".")));
        }

        if (this.weightPointView != null) {
            this.weightPointView.setCyclic(false);
        }

        if (this.weightPointView != null) {
            this.weightPointView.setDividerColor(this.getContext().getResources().getColor(R.color.colorI3));
        }

        if (this.weightPointView != null) {
            this.weightPointView.setItemsVisibleCount(5);
        }

        this.weightFloatView = this.findViewById(R.id.weightFloatView);
        if (this.weightFloatView != null) {
            this.weightFloatView.setAdapter(new StringWheelAdapter(this.getWeightFloat()));
        }

        if (this.weightFloatView != null) {
            this.weightFloatView.setCyclic(false);
        }

        if (this.weightFloatView != null) {
            this.weightFloatView.setDividerColor(this.getContext().getResources().getColor(R.color.colorI3));
        }

        if (this.weightFloatView != null) {
            this.weightFloatView.setItemsVisibleCount(5);
        }

        int floatIndex;
        if (this.curWeightNumber != 0f) {
            if (this.weightFloatView != null) {
                // Takes the first decimal digit by scaling by ten and keeping the remainder mod
                // 10. Example: 70.5 kg gives 705 % 10 = 5. In 斤, 70.75 × 20 = 1415 gives 5. The
                // cast truncates, so any further digits are dropped.
                floatIndex = CommonUtils.isJinUnit() ? (int) ((this.curWeightNumber * 10 * 2) % 10) : (int) ((this.curWeightNumber * 10) % 10);
                this.weightFloatView.setCurrentItem(floatIndex);
            }
        }

        this.weightUnitView = this.findViewById(R.id.weightUnitView);
        WheelView unitView = this.weightUnitView;
        if (unitView != null) {
            // A single unit label that matches the unit of the number lists.
            unitView.setAdapter(new StringWheelAdapter(CommonUtils.listOf(CommonUtils.isJinUnit() ? "斤" : "Kg")));
        }

        unitView = this.weightUnitView;
        if (unitView != null) {
            unitView.setCyclic(false);
        }

        unitView = this.weightUnitView;
        if (unitView != null) {
            unitView.setDividerColor(this.getContext().getResources().getColor(R.color.colorI3));
        }

        unitView = this.weightUnitView;
        if (unitView != null) {
            unitView.setItemsVisibleCount(5);
        }

        unitView = this.weightUnitView;
        if (unitView != null) {
            unitView.setGravity(Gravity.LEFT);
        }

        // These views are used without a null check, so the layout must contain cancelTv and okTv.
        // Each listener is given this popup.
        this.findViewById(R.id.cancelTv).setOnClickListener(new WeightEditTargetDismissListener(this));
        this.findViewById(R.id.okTv).setOnClickListener(new WeightEditTargetConfirmListener(this));
    }

    public final WheelView getWeightIntView() {
        return this.weightIntView;
    }

    public final void setWeightIntView(WheelView weightIntView) {
        this.weightIntView = weightIntView;
    }

    public final WheelView getWeightPointView() {
        return this.weightPointView;
    }

    public final void setWeightPointView(WheelView weightPointView) {
        this.weightPointView = weightPointView;
    }

    public final WheelView getWeightFloatView() {
        return this.weightFloatView;
    }

    public final void setWeightFloatView(WheelView weightFloatView) {
        this.weightFloatView = weightFloatView;
    }

    public final WheelView getWeightUnitView() {
        return this.weightUnitView;
    }

    public final void setWeightUnitView(WheelView weightUnitView) {
        this.weightUnitView = weightUnitView;
    }

    public final float getCurWeightNumber() {
        return this.curWeightNumber;
    }

    public final void setCurWeightNumber(float curWeightNumber) {
        this.curWeightNumber = curWeightNumber;
    }

    @Override
    public int getImplLayoutId() {
        // This layout supplies the wheel ids and button ids that onCreate looks up.
        return R.layout.popup_weight_target_edit;
    }

    protected WeightEditTargetPopupView(Context context) {
        super(context);
    }
}
