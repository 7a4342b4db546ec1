/*
 * Applies a label choice on the add-habit screen. It stores the selected index on the activity,
 * marks the labels whose id matches the tapped one as selected, clears the rest, and redraws the
 * label list.
 */
package app.habit.activity.listener;

import com.ralredex.dietplan.module.main.record.v2.adapter.HabitLabelColorAdapter;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitAddActivity;
import com.ralredex.dietplan.repository.bean.habit.HabitLabel;

public final class HabitLabelSelectListener implements HabitLabelColorAdapter.OnItemClickListener {

    public final HabitAddActivity activity;

    public HabitLabelSelectListener(HabitAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(HabitLabel label, int type) {
        HabitAddActivity activity = this.activity;

        // When the call comes from HabitLabelClickListener, the int argument is the tapped row's
        // adapter position, so habitRes follows list order rather than a label id.
        activity.habitRes = type;
        label.getColorDesc();
        if (activity.labelAdapter != null && activity.labelAdapter.getData() != null && !activity.labelAdapter.getData().isEmpty()) {
            for (HabitLabel item : activity.labelAdapter.getData()) {
                // Comparing ids clears any earlier selection in the same pass. For example,
                // tapping the label with id 3 leaves only items with id 3 selected.
                item.setSelect(item.getId() == label.getId());
            }
            activity.labelAdapter.notifyDataSetChanged();
        }
    }
}
