/*
 * Logs an event and opens a month date selection dialog that starts from the activity's
 * selectedDate, with a WaterDayDetailListener on the same activity as its listener.
 */
package app.main.water;

import android.view.View;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.widget.dialog.MonthDateSelectDialog;

import app.dietplan.util.DietPlanHelper;

public final class WaterDateClick implements View.OnClickListener {
    public final WaterDayDetailActivity activity;

    @Override
    public final void onClick(View view) {
        WaterDayDetailActivity activity = this.activity;
        DietPlanHelper.trackEvent("ys_data");

        MonthDateSelectDialog dateSelectDialog = new
                MonthDateSelectDialog(
                        activity,
                        2131821319,
                true,
                        activity.selectedDate,
                new WaterDayDetailListener(activity)
        );
        dateSelectDialog.show();
    }

    public WaterDateClick(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }
}
