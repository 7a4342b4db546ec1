/*
 * On a LiveData change, stores the value as the habit view's used-habit list and refreshes sign
 * status. When an adapter exists it then sorts that list with HabitSortComparator and gives it to
 * the adapter.
 */
package app.main.click.record.daily;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordHabitView;

import java.util.Collections;
import java.util.List;

public class HabitObserver implements Observer {

    public final DailyRecordFragment fragment;

    public HabitObserver(DailyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        DailyRecordHabitView habitView = fragment.habitView;
        if (habitView != null) {
            List usedHabits = (List) value;
            habitView.usedHabits = usedHabits;
            habitView.refreshSignStatus();
            if (habitView.habitAdapter != null) {
                // Sorting happens after refreshSignStatus and reorders the same list already
                // assigned to usedHabits, so that field ends up sorted too.
                Collections.sort(usedHabits, new HabitSortComparator(habitView));
                habitView.habitAdapter.setList(usedHabits);
            }
        }
    }
}
