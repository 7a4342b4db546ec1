/*
 * Marks a day as selected in a TimeRecordAdapter when its item is clicked. The date must be stored
 * before notifyDataSetChanged, because rebinding with the old value would draw the previous
 * selection.
 */
package app.diet.plan.ui.main.record;

import android.view.View;

import app.diet.plan.data.bean.record.DayRecordData;

import com.ralredex.dietplan.module.main.record.TimeRecordAdapter;

import java.util.Objects;

public class TimeRecordClickListener implements View.OnClickListener {

    public final TimeRecordAdapter adapter;
    public final DayRecordData recordData;

    public TimeRecordClickListener(TimeRecordAdapter adapter, DayRecordData recordData) {
        this.adapter = adapter;
        this.recordData = recordData;
    }

    @Override
    public final void onClick(View view) {
        TimeRecordAdapter timeRecordAdapter = this.adapter;
        DayRecordData dayRecordData = this.recordData;
        // Both references are checked first, so a missing adapter or record fails here before any
        // state changes.
        Objects.requireNonNull(timeRecordAdapter);
        Objects.requireNonNull(dayRecordData);
        // Stores the date and refreshes the list so the selection is redrawn.
        timeRecordAdapter.selectedDate = dayRecordData.date;
        timeRecordAdapter.notifyDataSetChanged();
    }
}
