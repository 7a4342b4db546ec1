/*
 * Closes DietPlanWeightRecordActivity when the bound view is tapped, by calling finish on the
 * activity passed in at construction.
 */
package app.ui.weight.callback;

import android.app.Activity;
import android.view.View;

import com.ralredex.dietplan.module.main.weight.DietPlanWeightRecordActivity;

public class CloseActivityClickListener implements View.OnClickListener {
  public final DietPlanWeightRecordActivity activity;

  public CloseActivityClickListener(DietPlanWeightRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = this.activity;
    int classInit = DietPlanWeightRecordActivity.DEFAULT_VALUE;
    activity.finish();
  }
}
