/*
 * Click handler for the save button of the weight display-item popup. Switches are looked up by id
 * on the popup at click time. The cache writes finish before onSaveSuccess runs, so a listener
 * reading the network cache sees the new values, and the tracking step then reads the same
 * switches again.
 */
package app.popup.anim;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.popup.WeightShowItemPopupView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the four switch states, notifies onDataSave, tracks three of the choices, then calls
 * dismiss().
 */
public class WeightShowItemSaveClickListener implements View.OnClickListener {

    public final WeightShowItemPopupView popupView;

    public WeightShowItemSaveClickListener(WeightShowItemPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onClick(View view) {
        WeightShowItemPopupView this$0 = popupView;
        int i = WeightShowItemPopupView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Keys WEIGHT_VALUE, WEIGHT_TARGET, WEIGHT_MOVE_AVG and WEIGHT_EAT match the weight,
        // target, moving-average and daily-eat switches one to one. Other code reading these
        // settings needs the same key strings.
        CacheManager.getNetworkCache().saveBoolean("WEIGHT_VALUE", ((SwitchCompat) this$0.findViewById(R.id.switch_weight)).isChecked());
        CacheManager.getNetworkCache().saveBoolean("WEIGHT_TARGET", ((SwitchCompat) this$0.findViewById(R.id.switch_target)).isChecked());
        CacheManager.getNetworkCache().saveBoolean("WEIGHT_MOVE_AVG", ((SwitchCompat) this$0.findViewById(R.id.switch_move_avg)).isChecked());
        CacheManager.getNetworkCache().saveBoolean("WEIGHT_EAT", ((SwitchCompat) this$0.findViewById(R.id.switch_daily_eat)).isChecked());
        // The save callback is optional; with none set, the values are still stored and the popup
        // still closes.
        WeightShowItemPopupView.OnSaveListener onDataSave = this$0.onDataSave;
        if (onDataSave != null) {
            onDataSave.onSaveSuccess();
        }
        // Tracking errors are caught and printed so dismiss() still runs. The daily-eat switch is
        // saved but not tracked.
        try {
            // Each tracked switch sends an event ending in _1 when it is on and _0 when it is off.
            if (((SwitchCompat) this$0.findViewById(R.id.switch_weight)).isChecked()) {
                DietPlanHelper.trackEvent("tz_more_rizhi_1");
            } else {
                DietPlanHelper.trackEvent("tz_more_rizhi_0");
            }
            if (((SwitchCompat) this$0.findViewById(R.id.switch_target)).isChecked()) {
                DietPlanHelper.trackEvent("tz_more_mubiao_1");
            } else {
                DietPlanHelper.trackEvent("tz_more_mubiao_0");
            }
            if (((SwitchCompat) this$0.findViewById(R.id.switch_move_avg)).isChecked()) {
                DietPlanHelper.trackEvent("tz_more_pingjuanxian_1");
            } else {
                DietPlanHelper.trackEvent("tz_more_pingjuanxian_0");
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        this$0.dismiss();
    }
}
