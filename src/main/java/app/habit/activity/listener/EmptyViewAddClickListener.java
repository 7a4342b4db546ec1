/*
 * Opens HabitAddActivity when the empty-state view is clicked. The intent is built and started
 * with the empty view's own context.
 */
package app.habit.activity.listener;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitAddActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitEmptyView;

public final class EmptyViewAddClickListener implements View.OnClickListener {
    public final HabitEmptyView emptyView;

    @Override
    public final void onClick(View v) {
        // The clicked view v is ignored; only the captured emptyView supplies the context.
        emptyView.getContext().startActivity(new Intent(emptyView.getContext(), HabitAddActivity.class));
    }

    public EmptyViewAddClickListener(HabitEmptyView emptyView) {
        this.emptyView = emptyView;
    }
}
