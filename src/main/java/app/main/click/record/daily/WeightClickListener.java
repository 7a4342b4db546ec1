/*
 * On click, logs "jl_weight" and opens a wheel popup with the given title. The wheel starts at the
 * latest weight, or else the cached "init_weight" (default 60). A WeightValueCallback receives the
 * chosen value.
 */
package app.main.click.record.daily;

import android.content.Context;
import android.view.View;

import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;
import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordWeightView;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.WaterGoalWheelPopupView;

public final class WeightClickListener implements View.OnClickListener {

    public final DailyRecordWeightView weightView;

    @Override
    public final void onClick(View paramView) {
        DailyRecordWeightView weightView = this.weightView;
        DietPlanHelper.trackEvent("jl_weight");
        WeightRecordDietPlanTable latest = weightView.latestRecord;
        // A null record and a record with a null weight both fall back to the cached value.
        Float weight = latest == null ? null : latest.getWeight();
        float currentWeight = weight == null
                ? CacheManager.getNetworkCache().getFloat("init_weight", 60)
                : weight;
        if (!CommonUtils.isHalfKiloUnit()) {
            currentWeight = Float.parseFloat(String.valueOf(currentWeight));
        }
        Context context = weightView.getContext();
        WeightValueCallback callback = new WeightValueCallback(weightView);
        WaterGoalWheelPopupView.create(
                context,
                "记录体重",
                currentWeight,
                callback
        );
    }

    public WeightClickListener(DailyRecordWeightView weightView) {
        this.weightView = weightView;
    }
}
