/*
 * Asks DailyRecordFragment to refresh its habit records whenever the observed value changes. The
 * emitted value itself is ignored, so any change, including a null one, triggers the same refresh.
 */
package app.main.click.record.daily;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;

public class DailyRecordObserver implements Observer {

    public final DailyRecordFragment fragment;

    public DailyRecordObserver(DailyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        DailyRecordFragment.refreshHabitRecordsNow(fragment);
    }
}
