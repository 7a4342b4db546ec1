/*
 * On a change, asks the fragment's water view to reload its water settings if the view exists; the
 * value is ignored.
 */
package app.main.click.record.daily;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordWaterView;

public class WaterObserver implements Observer {

    public final DailyRecordFragment fragment;

    public WaterObserver(DailyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        DailyRecordWaterView dailyRecordWaterView = fragment.waterView;
        if (dailyRecordWaterView != null)
            dailyRecordWaterView.loadWaterSettings();
    }
}
