/*
 * Bottom sheet from popup_bottom_menu_layout with a title row and a cancel row. Both clicks are
 * handed to listener objects that receive this popup, so they can use its public callback field.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.widget.TextView;

import app.popup.anim.BottomMenuCallbackListener;
import app.popup.anim.BottomMenuDismissListener;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

public final class BottomMenuPopupView extends BottomPopupView {
    public TextView titleTv;
    public TextView cancelTv;
    /**
     * Supplied by the caller; this class never calls it itself, only the listeners built in
     * onCreate have access to it.
     */
    public OnNoParamsListener callback;

    public BottomMenuPopupView(Context context, OnNoParamsListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        titleTv = findViewById(R.id.tv_title);
        cancelTv = findViewById(R.id.tv_cancel);

        // The views must be looked up first, since the listeners are attached to them.
        cancelTv.setOnClickListener(new BottomMenuDismissListener(this));
        titleTv.setOnClickListener(new BottomMenuCallbackListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_menu_layout;
    }
}
