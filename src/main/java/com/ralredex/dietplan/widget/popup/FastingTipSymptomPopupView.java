/*
 * Bottom sheet with a fasting symptom tip that logs a tracking event each time its content is
 * created. Both the close icon and the confirm button just dismiss it.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.dietplan.util.DietPlanHelper;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralredex.dietplan.R;

public final class FastingTipSymptomPopupView extends BottomPopupView {

    public static final int defaultTag = 0;


    public FastingTipSymptomPopupView(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        // Logged in onCreate, so it counts content creations rather than button taps.
        DietPlanHelper.trackEvent("ds_zzts");
        ImageView closeImg = this.findViewById(R.id.close_img);
        closeImg.setOnClickListener(v -> dismiss());

        TextView okTv = this.findViewById(R.id.btn_add);

        // The confirm button does nothing beyond closing the sheet.
        okTv.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_fasting_symptom_tip_layout;
    }
}
