/*
 * Opens a bottom menu popup on the detail screen whose delete entry runs
 * HabitDeleteDialogListener, which leads to the removal confirmation dialog. The popup closes on a
 * touch outside it and is destroyed on dismiss, and each tap builds a fresh one.
 */
package app.habit.activity.listener;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;
import com.ralredex.dietplan.widget.popup.BottomMenuPopupView;

public final class HabitMenuClickListener implements View.OnClickListener {

    public final HabitDetailActivity activity;

    public HabitMenuClickListener(HabitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HabitDeleteDialogListener deleteListener = new HabitDeleteDialogListener(activity);
        com.lxj.xpopup.core.PopupInfo popupConfig = new com.lxj.xpopup.core.PopupInfo();
        popupConfig.isDismissOnTouchOutside = Boolean.TRUE;
        popupConfig.isDestroyOnDismiss = true;
        BasePopupView popupView = new BottomMenuPopupView(activity, deleteListener);
        popupView.popupInfo = popupConfig;
        popupView.show();
    }
}
