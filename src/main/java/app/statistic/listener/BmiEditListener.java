/*
 * Edit button handler for the BMI card. It logs an analytics event, then opens the body popup
 * seeded with the view's current weight.
 */
package app.statistic.listener;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.statistic.StatisticBMIDataView;
import com.ralredex.dietplan.widget.popup.BodyTiZhiPopupView;

public class BmiEditListener implements View.OnClickListener {
    public final StatisticBMIDataView view;

    public BmiEditListener(StatisticBMIDataView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        DietPlanHelper.trackEvent("tz_BMI_edit");

        // Without a weight record the popup gets null instead of a weight. When the popup
        // completes, BodyTiZhiCompleteListener refreshes this view's BMI.
        BodyTiZhiPopupView.create(view.getContext(), view.weightRecord == null ? null : Float.valueOf(view.weightRecord.getWeight()), new BodyTiZhiCompleteListener(this)).show();
    }
}
