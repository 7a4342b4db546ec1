/*
 * Center popup that lets the user pick an initial weight and a goal weight, each on a pair of
 * wheels: one for the whole number and one for a single decimal digit. The constructor sets
 * fallback weights and create() adds the popup options. onCreate() replaces the weights with the
 * values in the network cache, converts them to the display unit (jin is kg times two) and
 * positions the wheels. Scrolling a wheel or pressing cancel only sends a tracking event, and
 * cancel also closes the popup. The confirm button hands the popup and all four wheels to
 * InitGoalConfirmClickListener.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.dietplan.util.DietPlanHelper;
import app.guide.step.adapter.StringWheelAdapter;
import app.popup.anim.InitGoalConfirmClickListener;
import app.store.cache.CacheManager;
import app.util.CommonUtils;

import com.lxj.xpopup.core.PopupInfo;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 功能描述：设置 初始和目标弹窗
 */
public final class WeightEditInitGoalPopupView extends CenterPopupView {

    public interface OnSaveListener {
        void onSave();
    }

    public final OnSaveListener saveListener;

    public float initWeight;

    public float goalWeight;

    public WeightEditInitGoalPopupView(Context context, OnSaveListener saveListener) {
        super(context);
        this.saveListener = saveListener;
        // Fallback weights in kg, kept if the cache read in onCreate() throws before assigning
        // them.
        this.initWeight = 60.0f;
        this.goalWeight = 50.0f;
    }

    /**
     * Touching outside the popup does not close it, and the view is destroyed when it is
     * dismissed.
     */
    public static final WeightEditInitGoalPopupView create(Context context, OnSaveListener saveListener) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.isDestroyOnDismiss = true;
        WeightEditInitGoalPopupView popupView = new WeightEditInitGoalPopupView(context, saveListener);
        popupView.popupInfo = popupInfo;
        return popupView;
    }

    /**
     * The ten digits "0" to "9" as strings, so a decimal wheel's index equals the tenths digit it
     * shows.
     */
    public final List<String> getWeightFloat() {
        List<String> weightFloat = new ArrayList<>();
        for (int index = 0; index < 10; index++) {
            weightFloat.add(String.valueOf(index));
        }
        return weightFloat;
    }

    // Whole weight values: 60-300 in jin, otherwise 30-150 kg.
    public final List<String> getWeightInt() {
        List<String> weightInt = new ArrayList<>();
        int weightMin = CommonUtils.isJinUnit() ? 60 : 30;
        // The upper bound is inclusive, which gives 241 entries in jin or 121 in kg, so index =
        // value - minimum; the unit is checked again on each call.
        for (int index = weightMin; index <= (CommonUtils.isJinUnit() ? 300 : 150); index++) {
            weightInt.add(String.valueOf(index));
        }
        return weightInt;
    }

    // Fills the wheels from the saved initial and goal weights and wires the buttons.
    @Override
    public void onCreate() {
        try {
            // The cached weights are in kg; 60 and 50 are used when a key is absent.
            this.initWeight = CacheManager.getNetworkCache().getFloat("init_weight", 60f);
            this.goalWeight = CacheManager.getNetworkCache().getFloat("goal_weight", 50f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only jin changes the labels; for kg the layout's own text stays.
        if (CommonUtils.isJinUnit()) {
            ((TextView) findViewById(R.id.initWeightUnitTv)).setText("斤");
            ((TextView) findViewById(R.id.goalWeightUnitTv)).setText("斤");
        }

        WheelView initIntWheel = findViewById(R.id.initIntWheel);
        setupWheel(initIntWheel);
        StringWheelAdapter initIntWheelAdapter = new StringWheelAdapter(getWeightInt());
        initIntWheel.setAdapter(initIntWheelAdapter);
        // The kg value is doubled for jin, truncated to an int and looked up by its string in a
        // freshly built list. For example, 62.5 kg in jin is 125, index 125 - 60 = 65; in kg it is
        // 62, index 62 - 30 = 32. A value outside the list gives indexOf -1.
        int initIntIndex = getWeightInt().indexOf(String.valueOf((int) (CommonUtils.isJinUnit() ? this.initWeight * 2 : this.initWeight)));
        initIntWheel.setCurrentItem(initIntIndex);
        initIntWheel.setGravity(Gravity.RIGHT);
        initIntWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int n) {
                DietPlanHelper.trackEvent("tz_mb_edit_chushi");
            }
        });

        WheelView initPointWheel = findViewById(R.id.initPointWheel);
        setupWheel(initPointWheel);
        StringWheelAdapter initPointWheelAdapter = new StringWheelAdapter(getWeightFloat());
        initPointWheel.setAdapter(initPointWheelAdapter);
        initPointWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int n) {
                DietPlanHelper.trackEvent("tz_mb_edit_chushi");
            }
        });

        // The tenths digit is weight times 10 (times 20 for jin) mod 10, truncated. 62.5 kg gives
        // 625 % 10 = 5 in kg, and 1250 % 10 = 0 in jin, because 125.0 jin has no tenths.
        int initPointIndex = CommonUtils.isJinUnit() ? (int) ((this.initWeight * 10 * 2) % 10) : (int) ((this.initWeight * 10) % 10);
        initPointWheel.setCurrentItem(initPointIndex);

        WheelView goalIntWheel = findViewById(R.id.goalIntWheel);
        setupWheel(goalIntWheel);
        StringWheelAdapter goalIntWheelAdapter = new StringWheelAdapter(getWeightInt());
        goalIntWheel.setAdapter(goalIntWheelAdapter);
        // Same value-to-index mapping as the initial wheel, applied to goalWeight.
        goalIntWheel.setCurrentItem(getWeightInt().indexOf(String.valueOf((int) (CommonUtils.isJinUnit() ? this.goalWeight * 2 : this.goalWeight))));
        goalIntWheel.setGravity(Gravity.RIGHT);
        goalIntWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int n) {
                DietPlanHelper.trackEvent("tz_mb_edit_mubiao");
            }
        });

        WheelView goalPointWheel = findViewById(R.id.goalPointWheel);
        setupWheel(goalPointWheel);
        StringWheelAdapter goalPointWheelAdapter = new StringWheelAdapter(getWeightFloat());
        goalPointWheel.setAdapter(goalPointWheelAdapter);
        WheelView wheelView = findViewById(R.id.goalPointWheel);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int n) {
                DietPlanHelper.trackEvent("tz_mb_edit_mubiao");
            }
        });
        // Same tenths calculation for the goal; for example, 50.25 kg in jin is 100.5, and 1005 %
        // 10 = 5.
        int goalPointIndex = CommonUtils.isJinUnit() ? (int) ((this.goalWeight * 10 * 2) % 10) : (int) ((this.goalWeight * 10) % 10);
        wheelView.setCurrentItem(goalPointIndex);

        // Captured so the anonymous click listener can dismiss this popup.
        final BasePopupView basePopupView = this;
        ((TextView) findViewById(R.id.cancelTv)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DietPlanHelper.trackEvent("tz_mb_edit_cancel");
                basePopupView.dismiss();
            }
        });
        TextView okTv = findViewById(R.id.okTv);
        // The listener receives the popup and the four wheels in this order: initial whole,
        // initial decimal, goal whole, goal decimal.
        okTv.setOnClickListener(new InitGoalConfirmClickListener(
                this,
                initIntWheel,
                initPointWheel,
                goalIntWheel,
                goalPointWheel
        ));
    }

    /**
     * Shared wheel styling: not cyclic, so scrolling stops at the list ends, three visible rows
     * whose outer rows fade, the same text colour in and out of the centre, and text size 18.
     */
    public final void setupWheel(WheelView wheelView) {
        wheelView.setCyclic(false);
        wheelView.setDividerColor(this.getContext().getResources().getColor(R.color.colorI3));
        wheelView.setTextColorCenter(this.getContext().getResources().getColor(R.color.color3));
        wheelView.setTextColorOut(this.getContext().getResources().getColor(R.color.color3));
        wheelView.setItemsVisibleCount(3);
        wheelView.setAlphaGradient(true);
        wheelView.setTextSize(18);
    }

    @Override
    public int getImplLayoutId() {
        // onCreate() uses the ids it finds in this layout without null checks, so every one of
        // them must exist here.
        return R.layout.popup_weight_edit_initial_goal;
    }
}
