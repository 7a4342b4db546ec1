/*
 * Shows the span from the first record's month to the last record's month in the fragment's
 * statusText. It then stores the list as weekRecords and renders the chart with 2 as the mode.
 */
package app.ui.weight.callback;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

public class WeightDateRangeConsumer implements Consumer<List<WeightRecordDietPlanTable>> {

    public final BodyWeightFragment fragment;

    public WeightDateRangeConsumer(BodyWeightFragment f) {
        this.fragment = f;
    }

    @Override
    public void accept(List<WeightRecordDietPlanTable> records) {
        // An empty list only clears the label, and still falls through to store and render the
        // empty list.
        if (records.isEmpty()) {
            if (fragment.statusText != null) {
                fragment.statusText.setText("");
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(kotlin.collections.CollectionsKt.first(records).getDataTime());
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(kotlin.collections.CollectionsKt.last(records).getDataTime());
            if (fragment.statusText != null) {
                // Calendar.MONTH counts from 0, so a March record gives 2, and after +1 and %02d
                // it is shown as 03.
                fragment.statusText.setText(String.format("%s年%02d月-%s年%02d月",
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                        calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH) + 1));
            }
        }
        fragment.weekRecords = records;
        fragment.renderChart(fragment.weekRecords, 2);
    }

}
