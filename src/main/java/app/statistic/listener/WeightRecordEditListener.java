/*
 * Single-argument callback for the weight statistics view. It opens the modify-record popup for
 * the record it is given, using the view's context.
 */
package app.statistic.listener;

import com.ralredex.dietplan.module.main.statistic.StatisticWeightDataView;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.popup.WeightModifyRecordPopupView;

public class WeightRecordEditListener implements OnOneParamsListener {
    public final StatisticWeightDataView view;

    public WeightRecordEditListener(StatisticWeightDataView view) {
        this.view = view;
    }

    @Override
    public void onCall(Object record) {
        // A non-null argument of any other type throws ClassCastException at the cast.
        WeightModifyRecordPopupView.create(view.getContext(), (WeightRecordDietPlanTable) record).show();
    }
}
