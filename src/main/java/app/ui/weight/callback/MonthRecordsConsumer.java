/*
 * Saves the emitted weight records on the fragment as monthRecords and renders the chart from that
 * field, passing 3 as the mode. WeightDateRangeConsumer follows the same pattern with weekRecords
 * and 2.
 */
package app.ui.weight.callback;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MonthRecordsConsumer implements Consumer<List<WeightRecordDietPlanTable>> {

    public final BodyWeightFragment fragment;

    public MonthRecordsConsumer(BodyWeightFragment f) {
        this.fragment = f;
    }

    @Override
    public void accept(List<WeightRecordDietPlanTable> records) {
        fragment.monthRecords = records;
        fragment.renderChart(fragment.monthRecords, 3);
    }


}
