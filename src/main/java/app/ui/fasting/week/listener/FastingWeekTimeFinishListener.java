/*
 * Runs the wrapped callback and then closes the weekly fasting time edit screen, so the caller's
 * work is done before finish() is requested.
 */
package app.ui.fasting.week.listener;

import com.ralredex.dietplan.module.main.time.ui.EditFastingWeekTimeActivity;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

public final class FastingWeekTimeFinishListener implements OnNoParamsListener {

  public OnNoParamsListener finishListener;
  public EditFastingWeekTimeActivity activity;

  public FastingWeekTimeFinishListener(
      final OnNoParamsListener finishListener,
      final EditFastingWeekTimeActivity activity) {
    this.finishListener = finishListener;
    this.activity = activity;
  }

  @Override
  public void onCall() {
    // If the wrapped callback throws, finish() is never reached and the screen stays open.
    this.finishListener.onCall();
    this.activity.finish();
  }
}
