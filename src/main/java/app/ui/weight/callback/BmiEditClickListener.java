/*
 * Handles a tap on the BMI edit control. It logs an event and opens BodyTiZhiPopupView with the
 * weight of the fragment's current record. When the popup completes, TiZhiCompleteListener calls
 * back into the same fragment to show the BMI again.
 */
package app.ui.weight.callback;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.BodyTiZhiPopupView;

public class BmiEditClickListener implements View.OnClickListener {
    public final BodyWeightFragment fragment;

    public BmiEditClickListener(BodyWeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DietPlanHelper.trackEvent("tz_BMI_edit");
        BodyWeightFragment fragment = this.fragment;
        WeightRecordDietPlanTable record = fragment.currentRecord;
        // Stays null when the fragment has no current record, so the popup opens without a weight.
        Float weightDisFloat = null;
        if (record != null) {
            weightDisFloat = record.getWeight();
        }
        BasePopupView popupView = BodyTiZhiPopupView.create(fragment.getContext(), weightDisFloat, new TiZhiCompleteListener(this));
        popupView.show();
    }
}
