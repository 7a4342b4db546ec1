/*
 * Center popup for correcting one stored weight record. It positions a whole-number wheel and a
 * tenths wheel at the record's weight, converted to jin when that unit is active. Deleting and
 * confirming are handed to listener classes that receive this popup, which exposes the record and
 * the lists of wheel values.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.guide.step.adapter.StringWheelAdapter;
import app.popup.anim.WeightModifyUpdateClickListener;
import app.popup.anim.WeightRecordDeleteClickListener;
import app.util.CommonUtils;

import com.lxj.xpopup.core.PopupInfo;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import java.util.ArrayList;
import java.util.List;

public final class WeightModifyRecordPopupView extends CenterPopupView {

    /**
     * The record being edited, with its weight in kg; it must not be null, because the constructor
     * reads it immediately.
     */
    public final WeightRecordDietPlanTable weightRecord;

    /**
     * Copy taken at construction; onCreate() reads the record again instead.
     */
    public final float weight;

    public WeightModifyRecordPopupView(Context context, WeightRecordDietPlanTable weightEntity) {
        super(context);
        this.weightRecord = weightEntity;
        this.weight = weightEntity.getWeight();
    }

    /**
     * Only destroy-on-dismiss is set; closing on an outside touch keeps the library default.
     */
    public static final WeightModifyRecordPopupView create(Context context, WeightRecordDietPlanTable weightEntity) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        WeightModifyRecordPopupView popupView = new WeightModifyRecordPopupView(context, weightEntity);
        popupView.popupInfo = popupInfo;
        return popupView;
    }

    // Fills the wheels from the record's weight and wires the delete and confirm buttons.
    @Override
    public void onCreate() {
        // Only jin changes the label; for kg the layout's text is used.
        if (CommonUtils.isJinUnit()) {
            ((TextView) findViewById(R.id.unitTv)).setText("斤");
        }

        WheelView intWheelView = findViewById(R.id.intWheel);
        setupWheel(intWheelView);
        StringWheelAdapter intWheelAdapter = new StringWheelAdapter(getWeightInt());
        intWheelView.setAdapter(intWheelAdapter);
        // The kg value is doubled for jin, then truncated: 72.5 kg is 145 in jin, index 145 - 60 =
        // 85, or 72 in kg, index 72 - 30 = 42.
        int intIndex = getWeightInt().indexOf(String.valueOf((int) (CommonUtils.isJinUnit() ? this.weightRecord.getWeight() * 2 : this.weightRecord.getWeight())));
        intWheelView.setCurrentItem(intIndex);
        intWheelView.setGravity(Gravity.RIGHT);

        WheelView pointWheelView = findViewById(R.id.pointWheel);
        setupWheel(pointWheelView);
        StringWheelAdapter floatWheelAdapter = new StringWheelAdapter(getWeightFloat());
        pointWheelView.setAdapter(floatWheelAdapter);

        // Tenths digit: 72.5 times 10 is 725, % 10 = 5 in kg; 72.5 times 20 is 1450, % 10 = 0 in
        // jin.
        int weightPoint = CommonUtils.isJinUnit() ? (int) ((this.weightRecord.getWeight() * 10 * 2) % 10) : (int) ((this.weightRecord.getWeight() * 10) % 10);
        ((WheelView) findViewById(R.id.pointWheel)).setCurrentItem(weightPoint);
        ((TextView) findViewById(R.id.deleteTv)).setOnClickListener(new WeightRecordDeleteClickListener(this));
        ((TextView) findViewById(R.id.okTv)).setOnClickListener(new WeightModifyUpdateClickListener(this));
    }


    /**
     * The digits 0 to 9, so the tenths wheel's index equals its digit.
     */
    public final List<String> getWeightFloat() {
        List weightFloat = new ArrayList();
        for (int index = 0; index < 10; index++) {
            weightFloat.add(String.valueOf(index));
        }
        return weightFloat;
    }

    /**
     * Values run from 60 (jin) or 30 (kg) up to 600 or 300 inclusive, so index = value - start;
     * the unit is checked again on every call.
     */
    public final List<String> getWeightInt() {
        List weightInt = new ArrayList();
        int weightMax = CommonUtils.isJinUnit() ? 60 : 30;
        for (int index = weightMax; index <= (CommonUtils.isJinUnit() ? 600 : 300); index++) {
            weightInt.add(String.valueOf(index));
        }
        return weightInt;
    }

    /**
     * Not cyclic, five visible rows with fading outer rows, one text colour for centre and outer
     * rows, text size 18.
     */
    public final void setupWheel(WheelView wheelView) {
        wheelView.setCyclic(false);
        wheelView.setDividerColor(this.getContext().getResources().getColor(R.color.colorI3));
        wheelView.setTextColorCenter(this.getContext().getResources().getColor(R.color.color3));
        wheelView.setTextColorOut(this.getContext().getResources().getColor(R.color.color3));
        wheelView.setItemsVisibleCount(5);
        wheelView.setAlphaGradient(true);
        wheelView.setTextSize(18);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_weight_modify_record;
    }
}
