/*
 * A guide overlay whose highlight is a full-width band 80 dp tall starting at the target's
 * on-screen top. prepare moves the overlay view so that its container ends at that top edge. One
 * view in the layout dismisses the guide when tapped.
 */
package com.ralredex.dietplan.widget.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import app.util.BodyUtils;

import com.melvetro.login.R;

public final class AlertWeightModifyView extends BaseAlertView {

    protected AlertWeightModifyView(Context context, View targetView) {
        super(context, targetView);
    }

    @Override
    public void drawGuide(Canvas canvas) {
        canvas.drawRect(0, getTOutLocation()[1], BodyUtils.getDisplayWidth(getContext()), getTOutLocation()[1] + BodyUtils.dpToPx(80), getDstPaint());
    }

    @Override
    public void prepare() {
        View container = null;
        View mView = getMView();
        container = mView == null ? null : mView.findViewById(R.id.container);
        View view = getMView();
        if (view == null) return;
        // Subtracting the container's height places the content directly above the highlighted
        // band; e.g. a target at y 600 with a 250 px container gives translation 350. Without a
        // container the view sits at the target's top.
        view.setTranslationY(getTOutLocation()[1] - (container == null ? 0 : container.getHeight()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_guide_weight_modify;
    }

    @Override
    public void bindClicks() {
        View bind = null;
        View mView = getMView();
        if (mView == null) return;
        bind = mView.findViewById(2131297246);
        if (bind == null) return;
        bind.setOnClickListener(view -> {
            dismiss();
        });
    }
}
