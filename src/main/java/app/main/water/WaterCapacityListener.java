/*
 * Takes a cup capacity from a one-argument callback and passes it to setUnit on the day detail
 * activity. An argument that is not an Integer makes the cast throw.
 */
package app.main.water;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

public class WaterCapacityListener implements OnOneParamsListener {
    public final WaterDayDetailActivity activity;

    public WaterCapacityListener(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }

    @Override
    public void onCall(Object num) {
        Integer num2 = (Integer) num;
        activity.setUnit(num2);
    }
}
