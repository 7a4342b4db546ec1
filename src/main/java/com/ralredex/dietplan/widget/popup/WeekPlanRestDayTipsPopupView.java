/*
 * Shows a static bottom-sheet notice: it keeps no state and sets no text, so all of its wording
 * comes from the layout.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralredex.dietplan.R;

/**
 * Tips sheet with no callbacks or inputs. The close icon and the confirm button both end by
 * calling dismiss().
 */
public final class WeekPlanRestDayTipsPopupView extends BottomPopupView {

    public static final int initialValue = 0;

    public WeekPlanRestDayTipsPopupView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493043;
    }

    /**
     * Only click listeners are attached. Nothing is passed in or read back, so there is no input
     * to check.
     */
    @Override
    public void onCreate() {
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.confirm))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        getContext();
                        dismiss();
                    }
                });
    }
}
