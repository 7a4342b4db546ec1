/*
 * Opens the goal weight edit popup after logging an event, and refreshes the fragment's labels
 * when the popup reports completion.
 */
package app.ui.weight.callback;

import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.widget.popup.WeightEditInitGoalPopupView;

import java.util.Objects;

public final class GoalEditClickListener implements View.OnClickListener {
  public final BodyWeightFragment fragment;

  public GoalEditClickListener(BodyWeightFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    BodyWeightFragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    DietPlanHelper.trackEvent("tz_mb_edit");
    // The lambda captures the local fragment, so updateLabels runs on the same fragment that
    // opened the popup.
    WeightEditInitGoalPopupView.create(fragment.getContext(), () -> fragment.updateLabels()).show();
  }
}
