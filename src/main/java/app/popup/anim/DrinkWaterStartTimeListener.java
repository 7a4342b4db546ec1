/*
 * Opens a two-wheel hour and minute picker for the reminder's start time, mirroring the end time
 * listener but reading the start label. The text is split on ':' and its two parts preselect
 * wheels filled from the popup's hour and minute lists. The choice goes to
 * DrinkWaterStartTimeCallback for the same popup.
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

public final class DrinkWaterStartTimeListener implements View.OnClickListener {
    public final Iterator iterator;
    public final DrinkWaterPopupView popup;

    public DrinkWaterStartTimeListener(DrinkWaterPopupView drinkWaterPopupView, Iterator it) {
        this.popup = drinkWaterPopupView;
        this.iterator = it;
    }

    public final void onClick(View view) {
        DrinkWaterPopupView drinkWaterPopupView = this.popup;
        // The label must be "HH:mm"; "08:30" yields hour "08" and minute "30", and a label with no
        // colon makes get(1) throw.
        List split = Arrays.asList(((TextView) drinkWaterPopupView.findViewById(R.id.tv_start_time)).getText().toString().split(":"));
        ArrayList<String> hourList = drinkWaterPopupView.getHourList();
        ArrayList<String> minuteList = drinkWaterPopupView.getMinuteList();
        Context context = drinkWaterPopupView.getContext();
        String hour = (String) split.get(0);
        String minute = (String) split.get(1);
        DrinkWaterStartTimeCallback confirmFun = new DrinkWaterStartTimeCallback(drinkWaterPopupView);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.i = Boolean.TRUE;
        // The picker is destroyed when dismissed, so every click opens a newly built one.
        popupInfo.isDestroyOnDismiss = true;
        BasePopupView basePopupView = new TwoWheelPopupView(context, "开始时间", hourList, minuteList, hour, minute, confirmFun);
        // The options are set before show() so the picker opens with them.
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }
}
