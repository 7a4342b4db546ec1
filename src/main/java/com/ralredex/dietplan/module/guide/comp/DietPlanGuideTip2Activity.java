/*
 * Shows a guide tip screen from a fixed layout resource and attaches click handlers, each given
 * this activity, to its close image and its ready text. It loads no data.
 */
package com.ralredex.dietplan.module.guide.comp;

import android.widget.ImageView;
import android.widget.TextView;

import app.guide.tip.Tip2CloseClick;
import app.guide.tip.Tip2ReadyClick;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;

public final class DietPlanGuideTip2Activity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public int provideContentView() {
        return 2131492939;
    }

    /**
     * Both views are looked up by id and cast directly, so the layout must contain an ImageView
     * and a TextView with these ids.
     */
    @Override
    public void onViewInitialized() {
        ((ImageView) findViewById(R.id.guide_tip_close_view)).setOnClickListener(new Tip2CloseClick(this));
        ((TextView) findViewById(R.id.guide_tip_ready_view)).setOnClickListener(new Tip2ReadyClick(this));
    }

    @Override
    public void performDataRequest() {

    }

}
