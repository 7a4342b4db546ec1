/*
 * Shared click listener whose onClick does nothing; its single static instance can be reused
 * wherever a do-nothing listener is needed.
 */
package app.main.water;

import android.view.View;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;

public final class WaterNoopClick implements View.OnClickListener {
    public static final WaterNoopClick instance = new WaterNoopClick();

    @Override
    public final void onClick(View view) {
        WaterDayDetailActivity.Navigator navigator = WaterDayDetailActivity.Companion;
    }
}
