/*
 * Confirms the initial and goal weights chosen on four wheels of the edit popup. Each weight is
 * rebuilt from an integer wheel and a tenths wheel, halved when the jin unit is active, checked
 * against a 150 cap and written to the network cache. The goal must also not exceed the initial
 * weight. A failed check shows a toast and leaves the popup open, while success notifies
 * saveListener and dismisses.
 */
package app.popup.anim;

import android.view.View;

import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;
import app.util.CommonUtils;

import com.contrarywind.view.WheelView;
import com.ralredex.dietplan.widget.popup.WeightEditInitGoalPopupView;

import java.util.Objects;

public final class InitGoalConfirmClickListener implements View.OnClickListener {
    public final WeightEditInitGoalPopupView popupView;
    public final WheelView initIntWheel;
    public final WheelView initFloatWheel;
    public final WheelView goalIntWheel;
    public final WheelView goalFloatWheel;

    public InitGoalConfirmClickListener(WeightEditInitGoalPopupView popupView,
                                 WheelView initIntWheel,
                                 WheelView initFloatWheel,
                                 WheelView goalIntWheel,
                                 WheelView goalFloatWheel) {
        this.popupView = popupView;
        this.initIntWheel = initIntWheel;
        this.initFloatWheel = initFloatWheel;
        this.goalIntWheel = goalIntWheel;
        this.goalFloatWheel = goalFloatWheel;
    }

    @Override
    public final void onClick(View v) {
        WeightEditInitGoalPopupView popupView = this.popupView;
        WheelView initIntWheel = this.initIntWheel;
        WheelView initFloatWheel = this.initFloatWheel;
        WheelView goalIntWheel = this.goalIntWheel;
        WheelView goalFloatWheel = this.goalFloatWheel;
        Objects.requireNonNull(popupView);
        DietPlanHelper.trackEvent("tz_mb_edit_enter");
        int initIntWeight;
        initIntWeight = Integer.parseInt(popupView.getWeightInt().get(initIntWheel.getCurrentItem()));
        int initFloatWeight = Integer.parseInt(popupView.getWeightFloat().get(initFloatWheel.getCurrentItem()));
        // Wheel entries are parsed as text, so "60" and "5" give 60.5. In jin units, 121.0 is
        // halved to 60.5, and the cap and the cache both use the halved value, which is why the
        // limit reads as 300 jin.
        float initWeight = initIntWeight + initFloatWeight / 10f;
        if (CommonUtils.isJinUnit()) {
            initWeight = initWeight / 2f;
        }
        if (initWeight > 150f) {
            if (CommonUtils.isJinUnit()) {
                CommonUtils.showToast("初始体重不能不能超过300斤！");
            } else {
                CommonUtils.showToast("初始体重不能不能超过150kg！");
            }
            return;
        }
        // The initial weight is stored before the goal is validated, so a rejected goal still
        // leaves this new initial value cached.
        CacheManager.getNetworkCache().saveFloat("init_weight", initWeight);
        int goalIntWeight;
        goalIntWeight = Integer.parseInt(popupView.getWeightInt().get(goalIntWheel.getCurrentItem()));
        int goalFloatWeight = Integer.parseInt(popupView.getWeightFloat().get(goalFloatWheel.getCurrentItem()));
        float goalWeight = goalIntWeight + goalFloatWeight / 10f;
        if (CommonUtils.isJinUnit()) {
            goalWeight = goalWeight / 2f;
        }
        if (goalWeight > 150) {
            if (CommonUtils.isJinUnit()) {
                CommonUtils.showToast("目标体重不能不能超过300斤！");
            } else {
                CommonUtils.showToast("目标体重不能不能超过150kg！");
            }
            return;
        }
        // A goal equal to the initial weight passes; only a goal above the initial weight is
        // refused.
        if (initWeight < goalWeight) {
            CommonUtils.showToast("目标体重不能大于初始体重！");
            return;
        }
        CacheManager.getNetworkCache().saveFloat("goal_weight", goalWeight);
        // saveListener is optional and, when set, runs before dismiss.
        if (popupView.saveListener != null) {
            popupView.saveListener.onSave();
        }
        popupView.dismiss();
    }
}
