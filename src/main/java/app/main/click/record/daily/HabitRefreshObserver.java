/*
 * On any change, starts a UsedHabitLoadTask for the fragment and then calls refreshHabitRecordsNow
 * on it.
 */
package app.main.click.record.daily;

import androidx.lifecycle.Observer;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;

public class HabitRefreshObserver implements Observer {

    public final DailyRecordFragment fragment;

    public HabitRefreshObserver(DailyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object paramObject) {
        DailyRecordFragment fragment = this.fragment;
        int defaultValue = DailyRecordFragment.DEFAULT_VALUE;
        CommonUtils.executeTask(new UsedHabitLoadTask(fragment, ""));
        // The load task runs asynchronously, so this refresh can run before the used habits have
        // been reloaded.
        DailyRecordFragment.refreshHabitRecordsNow(this.fragment);
    }
}
