/*
 * Handles each polling tick by logging its count and pushing a freshly computed progress snapshot
 * to every timer listener registered on the manager's helper.
 */
package app.ui.timer.plan;

import android.util.Log;

import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.main.time.listener.OnTimerChangeListener;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

import java.util.ArrayList;

public final class PlanTimerPollingListener implements OnOneParamsListener {

  public final PlanTimerManager timerManager;

  public PlanTimerPollingListener(final PlanTimerManager timerManager) {
    this.timerManager = timerManager;
  }

  @Override
  public final void onCall(final Object value) {
    final PlanTimerManager planTimer = this.timerManager;
    final Long aLong = (Long) value;
    Log.d("RxJava-polling", DietPlanHelper.nowString() + " >>> " + aLong);
    final PlanTimerHelper timerHelper = planTimer.timerHelper;
    final ArrayList<OnTimerChangeListener> listeners = timerHelper.listeners;
    if (listeners != null) {
      for (OnTimerChangeListener listener : listeners) {
        // refreshProgress runs once per listener, so three listeners mean three recomputations per
        // tick, all filling the same shared object.
        listener.onSystemTimeChange(timerHelper.refreshProgress());
      }
    }
  }
}
