/*
 * Opens HabitListActivity from the habit view's context on any click; the clicked view is ignored.
 */
package app.main.click.record.daily;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordHabitView;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitListActivity;

public final class HabitListClickListener
        implements View.OnClickListener {

    public final DailyRecordHabitView habitView;

    @Override
    public final void onClick(View paramView) {
        DailyRecordHabitView paramFragmentActivity = habitView;
        // The intent carries no extras, so the activity gets no habit or date from here.
        paramFragmentActivity.getContext().startActivity(new Intent(paramFragmentActivity.getContext(), HabitListActivity.class));
    }

    public HabitListClickListener(DailyRecordHabitView habitView) {
        this.habitView = habitView;
    }
}
