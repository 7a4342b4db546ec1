/*
 * Goal edit handler for the weight statistics view. It logs an analytics event, then shows the
 * initial-goal popup, whose callback reruns updateWeightSummary on the same view.
 */
package app.statistic.listener;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.statistic.StatisticWeightDataView;
import com.ralredex.dietplan.widget.popup.WeightEditInitGoalPopupView;

import java.util.Objects;

public final class WeightGoalEditListener implements View.OnClickListener {
    public final StatisticWeightDataView view;

    public WeightGoalEditListener(StatisticWeightDataView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        StatisticWeightDataView dataView = this.view;
        // If the listener was built with a null view, this throws before anything is logged or
        // shown.
        Objects.requireNonNull(dataView);
        DietPlanHelper.trackEvent("tz_mb_edit");
        WeightEditInitGoalPopupView.create(dataView.getContext(), () -> dataView.updateWeightSummary()).show();
    }
}
