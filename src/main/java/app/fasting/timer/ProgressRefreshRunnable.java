/*
 * Restores the saved timer state, then redraws the water wave as an integer percentage of the
 * target. For example, 1499 ml of 2000 ml gives 74.
 */
package app.fasting.timer;

import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;

public class ProgressRefreshRunnable implements Runnable {
    public final FastingPlanTimerFragment fragment;
    public ProgressRefreshRunnable(FastingPlanTimerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {

        fragment.planTimerManager.restoreState();
        fragment.updateWaterWave((fragment.waterIntake * 100) / fragment.waterTarget);
    }
}
