/*
 * Starts DietPlanWeightRecordActivity from the fragment on tap, using the fragment's context for
 * the intent.
 */
package app.ui.weight.callback;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.module.main.weight.DietPlanWeightRecordActivity;

import java.util.Objects;

public final class WeightRecordOpenListener implements View.OnClickListener {
  public final BodyWeightFragment fragment;

  public WeightRecordOpenListener(BodyWeightFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    Objects.requireNonNull(fragment);
    fragment.startActivity(new Intent(fragment.getContext(), DietPlanWeightRecordActivity.class));
  }
}
