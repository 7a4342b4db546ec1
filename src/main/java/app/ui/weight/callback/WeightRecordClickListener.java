/*
 * Click handler bound to one row of DietPlanWeightRecordAdapter. It holds that row's record and,
 * on click, passes it to the adapter's listener field. The listener is read at click time, so one
 * set after binding is still used, and a null listener makes the click do nothing.
 */
package app.ui.weight.callback;

import android.view.View;

import com.ralredex.dietplan.module.main.weight.DietPlanWeightRecordAdapter;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

public class WeightRecordClickListener implements View.OnClickListener {

    public final WeightRecordDietPlanTable table;
    public final DietPlanWeightRecordAdapter adapter;

    public WeightRecordClickListener(DietPlanWeightRecordAdapter adapter,
                                     WeightRecordDietPlanTable table) {
        this.adapter = adapter;
        this.table = table;
    }

    @Override
    public final void onClick(View v) {
        OnOneParamsListener<WeightRecordDietPlanTable> listener = adapter.listener;
        if (listener != null) {
            listener.onCall(table);
        }
    }


}
