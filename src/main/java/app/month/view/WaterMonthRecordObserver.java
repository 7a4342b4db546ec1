/*
 * Receives the monthly water record list on the main thread for WaterChartProvider. It acts only
 * while the provider's mode is still 3, so a result that arrives after the user switched tabs is
 * dropped. A null or empty list is replaced by one zero-ml record stamped with the current time,
 * because bindRecords needs at least one element to set its date range.
 */
package app.month.view;

import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WaterMonthRecordObserver implements Observer {
    public final WaterChartProvider provider;

    public WaterMonthRecordObserver(WaterChartProvider waterChartProvider) {
        this.provider = waterChartProvider;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object obj) {
        List list = (List) obj;
        if (this.provider.mode == 3) {
            if (list == null || list.isEmpty()) {
                list = new ArrayList();
                WaterRecordDietPlanTable waterRecordDietPlanTable = new WaterRecordDietPlanTable();
                waterRecordDietPlanTable.setYearDay("");
                waterRecordDietPlanTable.setDataTime(System.currentTimeMillis());
                waterRecordDietPlanTable.setWaterId(1);
                waterRecordDietPlanTable.setWaterml(0);
                list.add(waterRecordDietPlanTable);
            }
            this.provider.bindRecords(list);
        }
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }
}
