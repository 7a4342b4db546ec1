/*
 * Reacts to any LiveData change by queuing a new DailyRecordWaterLoadTask for the fragment with an
 * empty string as its parameter; the changed value itself is ignored.
 */
package app.main.click.record.daily;

import androidx.lifecycle.Observer;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;

public class DietRefreshObserver implements Observer {

    public final DailyRecordFragment fragment;

    public DietRefreshObserver(DailyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object paramObject) {
        DailyRecordFragment fragment = this.fragment;
        int defaultValue = DailyRecordFragment.DEFAULT_VALUE;
        // A fresh task is built per notification, so repeated changes each start their own load.
        CommonUtils.executeTask(new DailyRecordWaterLoadTask(fragment, ""));
    }
}
