/*
 * Guide that highlights its target view with a rounded hole and places its own card just above
 * that hole, sized to the arrow. The target's left and right edges and the stored vertical
 * location set the hole; the "got it" button moves the frame to its next guide.
 */
package com.ralredex.dietplan.widget.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import app.util.CommonUtils;

import com.melvetro.login.R;

public final class AlertPlanDetailView extends BaseAlertView {

    public AlertPlanDetailView(Context context, View targetView) {
        super(context, targetView);
    }

    @Override
    public void drawGuide(Canvas canvas) {
        float radius = CommonUtils.dp(16);
        // The hole spans the target's width within its parent and its full height starting at the
        // stored vertical location.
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
        // Lifts the card by the arrow's height so the arrow ends at the hole's top, e.g. y 600
        // with a 40 px arrow gives 560.
        view.setTranslationY(getTOutLocation()[1] - (arrow == null ? 0 : arrow.getHeight()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_guide_plan_detail2;
    }

    @Override
    public void bindClicks() {
        View bind = null;
        View mView = getMView();
        if (mView == null) return;
        bind = mView.findViewById(R.id.tv_gotIt);
        if (bind == null) return;
        bind.setOnClickListener(view -> {
            dismiss();
        });
    }
}
