/*
 * Abstract base for guide views shown inside an `AlertFrameLayout`. The constructor sets up an
 * erasing paint, inflates the subclass layout into itself and posts a task to locate the target or
 * start the guide. It then wires the subclass clicks. Subclasses supply the layout, the hole
 * drawing and click handling. `getTOutLocation` holds the stored position that `drawGuide` and
 * `prepare` read, and `dismiss` hands control back to the parent frame.
 */
package com.ralredex.dietplan.widget.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.guide.alert.GuideLocateTask;
import app.guide.alert.GuideStartTask;

public abstract class BaseAlertView extends FrameLayout {
    /**
     * `DST_OUT` clears destination pixels wherever this paint draws, which is how a guide cuts its
     * hole in the scrim.
     */
    public Paint dstPaint;
    /**
     * `mView` is the value returned by `inflate` with attach set to true, which is this view
     * itself, not the inflated child.
     */
    public View targetView, mView;
    /**
     * Two-entry position, lazily created; subclasses read index 1 as the vertical position of the
     * target.
     */
    public int[] tOutLocation;

    public BaseAlertView(Context context, View targetView) {
        super(context);
        this.targetView = targetView;
        dstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dstPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // `getLayoutRes` and then `bindClicks` run inside this constructor, before a subclass's
        // own field initializers have run, so overrides must not depend on them.
        this.mView = LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
        if (targetView != null) {
            // With a target, the locate task is posted to the target so it runs after the target
            // has been laid out; without one, the start task is posted on this view.
            targetView.post(new GuideLocateTask(this));
        } else if (mView != null) {
            mView.post(new GuideStartTask(this));
        }
        bindClicks();
    }

    /**
     * Default does nothing; subclasses position their card here.
     */
    public void prepare() {
    }

    public abstract void drawGuide(Canvas canvas);

    public abstract int getLayoutRes();

    public abstract void bindClicks();

    /**
     * Does nothing unless this view's direct parent is an `AlertFrameLayout`.
     */
    public void dismiss() {
        AlertFrameLayout guideFrame = getGuideFrame();
        if (guideFrame == null) return;
        guideFrame.showNext();
    }

    public AlertFrameLayout getGuideFrame() {
        ViewParent parent = getParent();
        return parent instanceof AlertFrameLayout ? (AlertFrameLayout) parent : null;
    }

    public Paint getDstPaint() {
        return dstPaint;
    }

    public int[] getTOutLocation() {
        return tOutLocation == null ? tOutLocation = new int[2] : tOutLocation;
    }

    public View getTargetView() {
        return targetView;
    }

    public View getMView() {
        return mView;
    }
}
