/*
 * On any change, queues a new UsedHabitLoadTask for the fragment with an empty string as its
 * parameter; the value is ignored.
 */
package app.main.click.record.daily;

import androidx.lifecycle.Observer;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;

public class UsedHabitRefreshObserver implements Observer {

    public final DailyRecordFragment fragment;

    public UsedHabitRefreshObserver(DailyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object paramObject) {
        DailyRecordFragment fragment = this.fragment;
        int defaultValue = DailyRecordFragment.DEFAULT_VALUE;
        CommonUtils.executeTask(new UsedHabitLoadTask(fragment, ""));
    }
}
