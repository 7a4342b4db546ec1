/*
 * Opens HabitAddActivity from the habit fragment on click, building the intent with the fragment's
 * context.
 */
package app.habit.activity.listener;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitAddActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitFragment;

public final class FragmentAddClickListener implements View.OnClickListener {
    public final HabitFragment fragment;

    @Override
    public final void onClick(View it) {
        // getContext is read at click time, so the fragment must still be attached when the click
        // arrives.
        fragment.getContext().startActivity(new Intent(fragment.getContext(), HabitAddActivity.class));
    }

    public FragmentAddClickListener(HabitFragment fragment) {
        this.fragment = fragment;
    }
}
