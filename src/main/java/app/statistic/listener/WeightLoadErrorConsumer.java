/*
 * Single shared instance used as an RxJava error consumer for weight loading. accept neither logs
 * nor rethrows, so nothing reports that the stream has ended.
 */
package app.statistic.listener;

import com.ralredex.dietplan.module.main.statistic.StatisticWeightDataView;

import io.reactivex.functions.Consumer;

public final class WeightLoadErrorConsumer implements Consumer<Throwable> {
    public static final WeightLoadErrorConsumer INSTANCE = new WeightLoadErrorConsumer();

    // load errors are ignored
    @Override
    public final void accept(Throwable throwable) {
        int zeroValue = StatisticWeightDataView.zeroValue;
    }
}
