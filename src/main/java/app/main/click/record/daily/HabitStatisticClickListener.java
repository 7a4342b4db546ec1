/*
 * Opens HabitStatisticActivity on click and passes the fragment's currentDate as the "cur_date"
 * extra.
 */
package app.main.click.record.daily;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticActivity;

public final class HabitStatisticClickListener
        implements View.OnClickListener {

    public final DailyRecordFragment fragment;

    @Override
    public final void onClick(View paramView) {
        DailyRecordFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getContext(), HabitStatisticActivity.class);
        // The date is read at click time, so it matches the day the fragment is showing then.
        intent.putExtra("cur_date", fragment.currentDate);
        fragment.getContext().startActivity(intent);
    }

    public HabitStatisticClickListener(DailyRecordFragment fragment) {
        this.fragment = fragment;
    }
}
