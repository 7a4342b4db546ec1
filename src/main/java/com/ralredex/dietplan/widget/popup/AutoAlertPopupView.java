/*
 * Centered XPopup dialog built from popup_auto_alert_layout that closes itself two seconds after
 * creation, without any user action.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;

public final class AutoAlertPopupView extends CenterPopupView {
    public TextView messageView;

    public AutoAlertPopupView(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        // The view is only used to queue the timed dismiss; this class sets no text on it.
        messageView = findViewById(R.id.text_first);
        // Schedules dismiss() 2000 ms later on the message view's queue, with no user action.
        messageView.postDelayed(this::dismiss, 2000);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_auto_alert_layout;
    }
}
