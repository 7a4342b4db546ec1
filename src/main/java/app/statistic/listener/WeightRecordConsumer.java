/*
 * RxJava consumer that hands each emitted weight record to the statistics fragment's updateWeight.
 */
package app.statistic.listener;

import com.ralredex.dietplan.module.main.statistic.StatisticDataFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.functions.Consumer;

public class WeightRecordConsumer implements Consumer {
    public final StatisticDataFragment fragment;

    public WeightRecordConsumer(StatisticDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // A failed cast or any exception from updateWeight is caught and printed here, so it never
        // reaches the stream's error path.
        try {
            WeightRecordDietPlanTable weightRecord = (WeightRecordDietPlanTable) o;
            fragment.updateWeight(weightRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
