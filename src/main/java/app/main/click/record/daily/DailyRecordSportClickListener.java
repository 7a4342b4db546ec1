/*
 * Starts adding burned sport calories from the daily record view. A click logs the jl_add_yundong
 * event, works out a time for the day the view is showing, and passes it to the view's recipe
 * client. The day comes from timeSource, which DailyRecordRefreshRunnable sets when it redraws the
 * view with loaded data.
 */
package app.main.click.record.daily;

import android.view.View;

import app.common.util.AppUtils;
import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordDataView;
import com.jalnevia.func.api.IRecipeClient;

import java.util.Objects;

public final class DailyRecordSportClickListener implements View.OnClickListener {

    public final DailyRecordDataView dataView;

    public DailyRecordSportClickListener(DailyRecordDataView dailyRecordDataView) {
        this.dataView = dailyRecordDataView;
    }

    @Override
    public final void onClick(View view) {
        DailyRecordDataView dailyRecordDataView = this.dataView;
        Objects.requireNonNull(dailyRecordDataView);
        AppUtils.onEvent("jl_add_yundong");
        // When the view already holds day data, the start of that day is passed.
        long currentTimeMillis = (dailyRecordDataView.timeSource == null) ? System.currentTimeMillis()
                : DietPlanHelper.parseTimeOrNow(dailyRecordDataView.timeSource.date, "yyyy-MM-dd");
        // If no client is set, the click only logs the event.
        IRecipeClient iRecipeClient = dailyRecordDataView.dietClient;
        if (iRecipeClient != null) {
            iRecipeClient.addSportCalorie(currentTimeMillis);
        }
    }
}
