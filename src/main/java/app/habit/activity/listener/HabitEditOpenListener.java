/*
 * Opens the description edit screen from the detail screen, passing the current habit under the
 * "habit" extra. The habit's type must be Serializable or Parcelable for this putExtra call to
 * resolve.
 */
package app.habit.activity.listener;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDescEditActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;

public final class HabitEditOpenListener implements View.OnClickListener {

    public final HabitDetailActivity activity;

    public HabitEditOpenListener(HabitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, HabitDescEditActivity.class);
        intent.putExtra("habit", activity.habit);
        activity.startActivity(intent);
    }
}
