/*
 * Guide that highlights its target view with a rounded hole and places its card 150 dp below the
 * target's stored vertical location. `prepare` logs the location and arrow size before moving the
 * card. The "got it" button is handled by a separate click listener that receives this guide.
 */
package com.ralredex.dietplan.widget.guide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.View;

import app.util.CommonUtils;
import app.util.Logger2;
import app.guide.alert.AlertPlanClickListener;

import com.melvetro.login.R;

public final class AlertPlanExclusiveGuide extends BaseAlertView {

    public AlertPlanExclusiveGuide(Context context, View targetView) {
        super(context, targetView);
    }

    @Override
    public void drawGuide(Canvas canvas) {
        float radius = CommonUtils.dp(16);
        canvas.drawRoundRect(getTargetView().getLeft(), getTOutLocation()[1], getTargetView().getRight(), getTOutLocation()[1] + getTargetView().getHeight(),
                radius, radius, getDstPaint());
    }

    @Override
    public void prepare() {
        View arrow = null;
        View mView = getMView();
        arrow = mView == null ? null : mView.findViewById(R.id.iv_arrow);
        View view = getMView();
        if (view == null) return;
        StringBuilder buff = new StringBuilder();
        buff.append("location: ").append(getTOutLocation()[0]).append(" , ").append(getTOutLocation()[1])
                .append(" ->  height: ").append(arrow.getHeight()).append("->    y:").append(getTOutLocation()[1] + arrow.getHeight());
        Logger2.logDebug("AlertPlanExclusiveGuide", buff.toString());
        // 150 dp is converted to pixels with rounding, e.g. density 2 gives 300.5, truncated to
        // 300, added to the target's y.
        view.setTranslationY(getTOutLocation()[1] + (int) (150 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_guide_exclusive;
    }

    @Override
    public void bindClicks() {
        View bind = null;
        View mView = getMView();
        if (mView == null) return;
        bind = mView.findViewById(R.id.tv_gotIt);
        if (bind == null) return;
        bind.setOnClickListener(new AlertPlanClickListener(this));
    }
}
