/*
 * Handles item actions from UsedHabitAdapter for the daily habit view. onDetail opens
 * HabitDetailActivity from the view's context, with the chosen habit under the extra key habit.
 */
package app.main.click.record.daily;

import android.content.Intent;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordHabitView;
import com.ralredex.dietplan.module.main.record.v2.adapter.UsedHabitAdapter;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

public class HabitUsedClickListener implements UsedHabitAdapter.OnItemClickListener {

    public final DailyRecordHabitView view;

    public HabitUsedClickListener(DailyRecordHabitView view) {
        this.view = view;
    }

    @Override
    public void onDetail(HabitUsedDietPlanTable habitUsedDietPlanTable) {
        Intent intent = new Intent(view.getContext(), HabitDetailActivity.class);
        // Passing the entity as an extra requires it to be Serializable or Parcelable, since those
        // are the putExtra overloads that accept an object.
        intent.putExtra("habit", habitUsedDietPlanTable);
        view.getContext().startActivity(intent);
    }

    @Override
    public void onSign(HabitUsedDietPlanTable habitUsedDietPlanTable) {
    }

    @Override
    public void onDel(HabitUsedDietPlanTable habitUsedDietPlanTable) {
    }
}
