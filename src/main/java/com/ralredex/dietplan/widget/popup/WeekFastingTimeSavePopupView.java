/*
 * Shows a bottom sheet with save and cancel buttons; each calls its own no-argument listener and
 * then closes the sheet. The sheet holds no other state, and what saving or cancelling does is
 * left to the listeners.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

public final class WeekFastingTimeSavePopupView extends BottomPopupView {

    public final OnNoParamsListener saveListener;
    public final OnNoParamsListener cancelListener;

    /**
     * Both listeners must be non-null. Each is called without a check, and a null one throws on
     * tap before dismiss() runs.
     */
    public WeekFastingTimeSavePopupView(Context context,
                                        OnNoParamsListener saveListener,
                                        OnNoParamsListener cancelListener) {
        super(context);
        this.saveListener = saveListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493047;
    }

    /**
     * Listeners are attached each time onCreate runs, replacing any earlier ones on the same
     * views.
     */
    @Override
    public void onCreate() {
        ((TextView) findViewById(R.id.save_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The listener runs first, then dismiss().
                saveListener.onCall();
                dismiss();
            }
        });
        // Mirrors the save button. cancel_btn is used as a plain View, with no cast.
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                cancelListener.onCall();
                dismiss();
            }
        });
    }
}
