/*
 * After a layout pass, draws the wave progress as the share of the target already drunk, in
 * percent, and then unregisters itself from the wave view's tree observer.
 */
package app.main.water;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;

public class WaterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WaterDayDetailActivity activity;

    public WaterLayoutListener(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }

    @Override
    public void onGlobalLayout() {
        WaterDayDetailActivity activity = this.activity;
        int drankAmount = activity.drankAmount;
        int targetAmount = activity.targetAmount;
        // A zero target would mean dividing by zero. Returning here also leaves the listener
        // registered, so it tries again on the next layout.
        if (targetAmount == 0) {
            return;
        }
        // Integer math truncates: 750 ml of 2000 gives 75000 / 2000 = 37, and an amount above the
        // target gives more than 100.
        activity.updateWaves(drankAmount * 100 / targetAmount);
        View view = this.activity.waveView;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
    }
}
