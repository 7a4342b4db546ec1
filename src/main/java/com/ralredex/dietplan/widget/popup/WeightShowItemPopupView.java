/*
 * Shows a centered popup of four display toggles whose state lives in four public boolean fields.
 * The constructor sets all four to true, and onCreate() replaces them from the network cache,
 * wires the save and close buttons, and then copies the fields into the switches. Both click
 * listeners are handed this instance, so they can reach the flags and the stored save callback
 * through the public accessors.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.store.cache.CacheManager;
import app.popup.anim.WeightShowItemCloseClickListener;
import app.popup.anim.WeightShowItemSaveClickListener;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Popup with four switches, one per flag. onCreate() loads the flags from the network cache, then
 * sets the switches from them.
 */
public final class WeightShowItemPopupView extends CenterPopupView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Held only so it can be read back through getOnDataSave(); the constructor stores whatever it
     * is given, including null.
     */
    public final OnSaveListener onDataSave;
    public boolean weightEat;
    public boolean weightMoveAvg;
    public boolean weightTarget;
    public boolean weightValue;

    public interface OnSaveListener {
        void onSaveSuccess();
    }

    public WeightShowItemPopupView(Context context, OnSaveListener onSaveListener) {
        super(context);
        this.onDataSave = onSaveListener;
        // All four start true here, but onCreate() replaces them from the cache, so these values
        // only last until it runs.
        this.weightValue = true;
        this.weightTarget = true;
        this.weightMoveAvg = true;
        this.weightEat = true;
    }

    public final OnSaveListener getOnDataSave() {
        return this.onDataSave;
    }

    public final boolean getWeightEat() {
        return this.weightEat;
    }

    public final boolean getWeightMoveAvg() {
        return this.weightMoveAvg;
    }

    public final boolean getWeightTarget() {
        return this.weightTarget;
    }

    public final boolean getWeightValue() {
        return this.weightValue;
    }

    public final void setWeightEat(boolean weightEat) {
        this.weightEat = weightEat;
    }

    public final void setWeightMoveAvg(boolean weightMoveAvg) {
        this.weightMoveAvg = weightMoveAvg;
    }

    public final void setWeightTarget(boolean weightTarget) {
        this.weightTarget = weightTarget;
    }

    public final void setWeightValue(boolean weightValue) {
        this.weightValue = weightValue;
    }

    @Override
    public void onCreate() {
        // The cache defaults differ: WEIGHT_EAT falls back to false while the other three fall
        // back to true, so with nothing cached the daily-eat switch starts off and the rest start
        // on.
        this.weightValue = CacheManager.getNetworkCache().getBoolean("WEIGHT_VALUE", true);
        this.weightTarget = CacheManager.getNetworkCache().getBoolean("WEIGHT_TARGET", true);
        this.weightMoveAvg = CacheManager.getNetworkCache().getBoolean("WEIGHT_MOVE_AVG", true);
        this.weightEat = CacheManager.getNetworkCache().getBoolean("WEIGHT_EAT", false);
        View saveButton = findViewById(2131297249);
        // The save and close listeners get this popup rather than copies of the flags, so they see
        // any later changes made through the setters.
        View.OnClickListener weightShowItemSaveClickListener = new WeightShowItemSaveClickListener(this);
        saveButton.setOnClickListener(weightShowItemSaveClickListener);
        View closeButton = findViewById(2131296433);
        View.OnClickListener weightShowItemCloseClickListener = new WeightShowItemCloseClickListener(this);
        closeButton.setOnClickListener(weightShowItemCloseClickListener);
        ((SwitchCompat) findViewById(com.ralredex.dietplan.R.id.switch_weight)).setChecked(this.weightValue);
        ((SwitchCompat) findViewById(com.ralredex.dietplan.R.id.switch_target)).setChecked(this.weightTarget);
        ((SwitchCompat) findViewById(com.ralredex.dietplan.R.id.switch_move_avg)).setChecked(this.weightMoveAvg);
        ((SwitchCompat) findViewById(com.ralredex.dietplan.R.id.switch_daily_eat)).setChecked(this.weightEat);
    }

    /**
     * The views looked up in onCreate() must exist in the layout returned here, because every
     * lookup result is used without a null check.
     */
    @Override
    public int getImplLayoutId() {
        return 2131493055;
    }
}
