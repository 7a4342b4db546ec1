/*
 * Checks an end time picked on a two-wheel popup against the start time already shown in the
 * drink-water popup. It writes the picked time to the end-time field only when it is later than
 * the start time.
 */
package app.popup.anim;

import android.widget.TextView;

import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;
import com.ralredex.dietplan.widget.popup.TwoWheelPopupView;

import kotlin.jvm.internal.Intrinsics;

public class DrinkWaterEndTimeCallback implements TwoWheelPopupView.Callback {
    public final DrinkWaterPopupView popupView;

    public DrinkWaterEndTimeCallback(DrinkWaterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onResult(String hour, String minute) {
        try {
            String startTimeStr = ((TextView) popupView.findViewById(R.id.tv_start_time)).getText().toString().replace(":", "");
            // The picked hour and minute are joined and parsed, so "22" and "00" give 2200. A
            // start of "08:00" gives 800, so 2200 is kept, while an equal or earlier pick only
            // shows the conflict toast.
            int startTime = Integer.parseInt(Intrinsics.stringPlus(hour, minute));
            int endTime = Integer.parseInt(startTimeStr);
            if (startTime <= endTime) {
                CommonUtils.showToast("开始时间与结束时间冲突！");
                return;
            }
            ((TextView) popupView.findViewById(R.id.tv_end_time)).setText(hour + ":" + minute);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
