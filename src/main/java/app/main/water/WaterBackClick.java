/*
 * Closes the water day detail screen when the back view is clicked, by calling finish on the held
 * activity.
 */
package app.main.water;

import android.view.View;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;

public final class WaterBackClick implements View.OnClickListener {
    public final WaterDayDetailActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public WaterBackClick(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }
}
