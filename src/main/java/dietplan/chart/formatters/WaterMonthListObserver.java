/*
 * Feeds the month-range water query result into the fragment's chart, but only while the
 * fragment's rangeType is 3. An empty result becomes one zero-volume placeholder stamped with now.
 */
package dietplan.chart.formatters;

import com.ralredex.dietplan.module.water.RecordWaterFragment;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询饮水计划观察类.
 */
public class WaterMonthListObserver implements Observer<List<WaterRecordDietPlanTable>> {

    /**
     * 事件分发控制类.
     */
    private final RecordWaterFragment fragment;

    public WaterMonthListObserver(RecordWaterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(List<WaterRecordDietPlanTable> ts) {
        // Any exception raised while checking the range or updating the chart is caught and
        // dropped here, so it never reaches the observer's onError.
        try {
            // Results for another range type are ignored, so a late month query can't overwrite a
            // different view.
            if (this.fragment.rangeType == 3) {
                List<WaterRecordDietPlanTable> values = ts;
                if (ts.isEmpty()) {
                    // 如果为空,给赋一个默认值
                    values = new ArrayList<>();
                    WaterRecordDietPlanTable table = new WaterRecordDietPlanTable();
                    table.setWaterId(1);
                    table.setDataTime(System.currentTimeMillis());
                    table.setWaterml(0);
                    table.setYearDay("");

                    values.add(table);
                }
                fragment.updateChart(values);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
