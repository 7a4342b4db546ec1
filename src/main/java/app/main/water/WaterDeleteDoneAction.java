/*
 * Completion callback passed when a water record is deleted; its run method takes no action.
 */
package app.main.water;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;

import io.reactivex.functions.Action;

public class WaterDeleteDoneAction implements Action {
    public WaterDeleteDoneAction(WaterDayDetailActivity waterDayDetailActivity) {
    }

    @Override
    public final void run() {
    }
}
