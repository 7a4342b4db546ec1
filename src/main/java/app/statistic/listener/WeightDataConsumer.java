/*
 * RxJava consumer that passes each received weight list, together with the view it was built for,
 * straight to StatisticWeightDataView.updateWeightList.
 */
package app.statistic.listener;

import com.ralredex.dietplan.module.main.statistic.StatisticWeightDataView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class WeightDataConsumer implements Consumer<List> {
    public final StatisticWeightDataView view;

    public WeightDataConsumer(StatisticWeightDataView view) {
        this.view = view;
    }

    @Override
    public void accept(List list) {
        StatisticWeightDataView.updateWeightList(view, list);
    }
}
