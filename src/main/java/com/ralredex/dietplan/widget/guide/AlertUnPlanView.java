/*
 * A guide overlay that highlights a target view: drawGuide cuts a rounded rectangle at the
 * target's on-screen top, and prepare sizes the tv_target placeholder to the target's height and
 * moves the overlay's view to that same position. Tapping tv_target or iv_close dismisses the
 * guide.
 */
package com.ralredex.dietplan.widget.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import app.util.BodyUtils;

import com.melvetro.login.R;

public final class AlertUnPlanView extends BaseAlertView {

    protected AlertUnPlanView(Context context, View targetView) {
        super(context, targetView);
    }

    @Override
    public void drawGuide(Canvas canvas) {
        // This local R is a float that shadows the resource class inside this method.
        final float R = BodyUtils.dpToPx(16);
        final float diff = R / 2;
        if (getTargetView() == null) return;
        // The rectangle is inset by R on the left and right and by R/2 at top and bottom; e.g.
        // with R = 48 px, a 200 px target at y 500 gives a rectangle from y 524 to 676 and x 48 to
        // width - 48.
        canvas.drawRoundRect(R,
                getTOutLocation()[1] + diff, getTargetView().getWidth() - R, getTOutLocation()[1] + getTargetView().getHeight() - diff,
                R,
                R,
                getDstPaint());
    }

    @Override
    public void prepare() {
        View mView = getMView();
        if (mView != null) {
            View tv_target = mView.findViewById(R.id.tv_target);
            if (tv_target != null && getTargetView() != null) {
                ViewGroup.LayoutParams layoutParams = tv_target.getLayoutParams();
                // Matching the placeholder's height to the target lines the tappable area up with
                // the highlighted region.
                layoutParams.height = getTargetView().getHeight();
                tv_target.setLayoutParams(layoutParams);
            }
        }
        View view = getMView();
        if (view == null) return;
        view.setTranslationY(getTOutLocation()[1]);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_guide_unplan;
    }

    @Override
    public void bindClicks() {
        View bind = null;
        View mView = getMView();
        if (mView != null) {
            bind = mView.findViewById(R.id.tv_target);
            if (bind != null) {
                bind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        View rootView = getMView();
        if (rootView != null) {
            bind = rootView.findViewById(R.id.iv_close);
            if (bind == null) return;
            bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public interface OnCallbackListener {
        void onCall();
    }

}
