/*
 * Receives a list of water records from an RxJava stream and draws them in the water statistics
 * view, but only while the view's timeRange is 3. An empty list is replaced with a single zero-ml
 * record before drawing. Any exception thrown by the range check, the replacement or the drawing
 * is caught and discarded inside onNext. Subscription, error and completion events are ignored.
 */
package app.statistic.listener;

import com.ralredex.dietplan.module.main.statistic.StatisticWaterDataView;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WaterYearDataObserver implements Observer {
    public final StatisticWaterDataView view;

    public WaterYearDataObserver(StatisticWaterDataView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // do nothing
    }

    @Override
    public void onNext(Object obj) {
        List<WaterRecordDietPlanTable> records = (List<WaterRecordDietPlanTable>) obj;
        try {
            if (view.timeRange == 3) {
                if (records.isEmpty()) {
                    // placeholder record so the chart is not empty
                    records = new ArrayList<>();
                    // The single record holds id 1, 0 ml, the current time and an empty yearDay,
                    // giving the chart one zero point to plot.
                    WaterRecordDietPlanTable record = new WaterRecordDietPlanTable();
                    record.setWaterId(1);
                    record.setDataTime(System.currentTimeMillis());
                    record.setWaterml(0);
                    record.setYearDay("");
                    records.add(record);
                }

                view.showRecords(records);
            }

        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void onError(Throwable e) {
        // do nothing
    }

    @Override
    public void onComplete() {
        // do nothing
    }
}
