/*
 * Opens a one-wheel picker for the reminder interval in hours. The choices run from 1 up to the
 * number of whole hours between the start and end labels, and the current interval label supplies
 * the preselected value. DrinkWaterHourCallback receives the chosen value.
 */
package app.popup.anim;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.utils.ListUtils;
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;
import com.ralredex.dietplan.widget.popup.OneWheelPopupView;

import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DrinkWaterIntervalListener implements View.OnClickListener {
    public final DrinkWaterPopupView popup;

    public DrinkWaterIntervalListener(DrinkWaterPopupView drinkWaterPopupView) {
        this.popup = drinkWaterPopupView;
    }

    public final void onClick(View view) {
        DrinkWaterPopupView drinkWaterPopupView = this.popup;
        // The unit suffix is stripped, so that the bare number can match a wheel entry.
        String replace = ((TextView) drinkWaterPopupView.findViewById(R.id.tv_forge_interval)).getText().toString().replace("小时", "");
        // Both time labels must be "HH:mm"; only the hour parts are used, so minutes never change
        // the range.
        List split = Arrays.asList(((TextView) drinkWaterPopupView.findViewById(R.id.tv_start_time)).getText().toString().split(":"));
        List split2 = Arrays.asList(((TextView) drinkWaterPopupView.findViewById(R.id.tv_end_time)).getText().toString().split(":"));
        Context context = drinkWaterPopupView.getContext();
        // The upper bound is the end hour minus the start hour: 08:00 to 22:00 gives 22 - 8 = 14,
        // so the choices run from 1 to 14. A non-numeric hour throws NumberFormatException.
        ArrayList intervalList = ListUtils.makeRangeList(ListUtils.INSTANCE, 1, Integer.parseInt((String) split2.get(0)) - Integer.parseInt((String) split.get(0)), 0, (ListUtils.OnListListener) null, 12);
        DrinkWaterHourCallback confirmFun = new DrinkWaterHourCallback(drinkWaterPopupView);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.i = Boolean.TRUE;
        // The picker is destroyed on dismiss, so each click builds a new one.
        popupInfo.isDestroyOnDismiss = true;
        // The current interval is preselected and DrinkWaterHourCallback receives the pick.
        BasePopupView basePopupView = new OneWheelPopupView(context, "间隔时间", intervalList, replace, "小时", confirmFun);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }
}
