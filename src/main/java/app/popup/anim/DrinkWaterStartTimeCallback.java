/*
 * Checks a start time picked on a two-wheel popup against the end time shown in the drink-water
 * popup. It writes the picked time to the start-time field only when it is earlier than the end
 * time.
 */
package app.popup.anim;

import android.widget.TextView;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;
import com.ralredex.dietplan.widget.popup.TwoWheelPopupView;

import kotlin.jvm.internal.Intrinsics;

public class DrinkWaterStartTimeCallback implements TwoWheelPopupView.Callback {
    public final DrinkWaterPopupView popupView;

    public DrinkWaterStartTimeCallback(DrinkWaterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onResult(String hour, String minute) {
        try {
            String endTimeStr = ((TextView) popupView.findViewById(R.id.tv_end_time)).getText().toString().replace(":", "");
            // Times compare as hhmm integers: "08" and "30" give 830, and "21:00" gives 2100, so
            // the pick is kept. Equal times are rejected, and text that fails to parse only prints
            // the error.
            int startTime = Integer.parseInt(Intrinsics.stringPlus(hour, minute));
            int endTime = Integer.parseInt(endTimeStr);
            if (startTime >= endTime) {
                CommonUtils.showToast("开始时间与结束时间冲突！");
                return;
            }
            ((TextView) popupView.findViewById(R.id.tv_start_time)).setText(hour + ":" + minute);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
