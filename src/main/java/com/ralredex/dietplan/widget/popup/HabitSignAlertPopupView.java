/*
 * Positioned popup that shows the day count from its constructor and closes itself after three
 * seconds.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.widget.TextView;

import app.textutil.StringHelper;

import com.lxj.xpopup.core.PositionPopupView;
import com.ralredex.dietplan.R;

public final class HabitSignAlertPopupView extends PositionPopupView {
    public int dayCount;
    public TextView messageView;

    public HabitSignAlertPopupView(Context context, int dayCount) {
        super(context);
        this.dayCount = dayCount;
    }

    @Override
    public void onCreate() {
        messageView = findViewById(R.id.text_first);
        // The text is just the number, built from an empty prefix: a dayCount of 7 shows "7".
        messageView.setText(StringHelper.newBuilder("").append(dayCount).toString());
        // The dismiss is queued on the message view and runs without user action.
        messageView.postDelayed(this::dismiss, 3000);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_habit_sign_layout;
    }
}
