/*
 * Opens a two-wheel hour and minute picker for the reminder's end time. The end time label is
 * split on ':' into hour and minute strings that preselect the wheels, and the wheel options come
 * from the popup's hour and minute lists. The choice goes to DrinkWaterEndTimeCallback, built for
 * the same popup.
 */
package app.popup.anim;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;
import com.ralredex.dietplan.widget.popup.TwoWheelPopupView;

import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class DrinkWaterEndTimeListener implements View.OnClickListener {
    public final Iterator iterator;
    public final DrinkWaterPopupView popup;

    public DrinkWaterEndTimeListener(DrinkWaterPopupView drinkWaterPopupView, Iterator it) {
        this.popup = drinkWaterPopupView;
        this.iterator = it;
    }

    public final void onClick(View view) {
        DrinkWaterPopupView drinkWaterPopupView = this.popup;
        // The label must hold "HH:mm"; for "22:00" the hour is "22" and the minute is "00", and
        // text without a colon makes get(1) throw IndexOutOfBoundsException.
        List split = Arrays.asList(((TextView) drinkWaterPopupView.findViewById(R.id.tv_end_time)).getText().toString().split(":"));
        ArrayList<String> hourList = drinkWaterPopupView.getHourList();
        ArrayList<String> minuteList = drinkWaterPopupView.getMinuteList();
        Context context = drinkWaterPopupView.getContext();
        String hour = (String) split.get(0);
        String minute = (String) split.get(1);
        DrinkWaterEndTimeCallback confirmFun = new DrinkWaterEndTimeCallback(drinkWaterPopupView);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.i = Boolean.TRUE;
        // With destroy-on-dismiss set, each click builds a new picker rather than reusing an old
        // one.
        popupInfo.isDestroyOnDismiss = true;
        BasePopupView basePopupView = new TwoWheelPopupView(context, "结束时间", hourList, minuteList, hour, minute, confirmFun);
        // The options are attached before show(), so the picker opens with them.
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }
}
