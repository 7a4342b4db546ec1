/*
 * Shows another guide tip screen. It uses the same close and ready view ids as the second tip, but
 * with its own layout, and binds them to TipCloseClick and TipRemindClick handlers instead.
 */
package com.ralredex.dietplan.module.guide.comp;

import android.widget.ImageView;
import android.widget.TextView;

import app.guide.tip.TipCloseClick;
import app.guide.tip.TipRemindClick;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;

public final class DietPlanGuideTip6Activity extends BaseActivity {

    @Override
    public int provideContentView() {
        return 2131492921;
    }

    /**
     * The ready text gets TipRemindClick here, not a ready handler. Each handler receives this
     * activity.
     */
    @Override
    public void onViewInitialized() {
        ((ImageView) findViewById(R.id.guide_tip_close_view)).setOnClickListener(new TipCloseClick(this));
        ((TextView) findViewById(R.id.guide_tip_ready_view)).setOnClickListener(new TipRemindClick(this));
    }

    @Override
    public void performDataRequest() {

    }

}
