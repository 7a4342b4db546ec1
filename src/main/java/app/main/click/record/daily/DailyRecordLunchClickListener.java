/*
 * Handles a tap on the meal slot of type 2 in the daily record view. Each click first logs the
 * jl_add_zhong event through AppUtils and then asks the view to record a meal.
 */
package app.main.click.record.daily;

import android.view.View;

import app.common.util.AppUtils;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordDataView;

import java.util.Objects;

public final class DailyRecordLunchClickListener implements View.OnClickListener {

    public final DailyRecordDataView dataView;

    public DailyRecordLunchClickListener(DailyRecordDataView dailyRecordDataView) {
        this.dataView = dailyRecordDataView;
    }

    @Override
    public final void onClick(View view) {
        DailyRecordDataView dailyRecordDataView = this.dataView;
        Objects.requireNonNull(dailyRecordDataView);
        AppUtils.onEvent("jl_add_zhong");
        // Type 2 is the key that DailyRecordRefreshRunnable groups under the 午餐 label.
        dailyRecordDataView.recordMeal(2);
    }
}
