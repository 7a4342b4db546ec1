/*
 * Full-window overlay that plays an array of guide views one at a time over a dark scrim. `show`
 * adds it to the activity's decor view and marks it showing. Each guide's `dismiss` calls
 * `showNext`, which swaps in the next guide or removes the overlay after the last one. While
 * shown, the overlay consumes every touch, and a finger lift closes it when it is cancelable.
 * `onDraw` paints the scrim and lets the current guide erase its highlight hole from it.
 */
package com.ralredex.dietplan.widget.guide;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.guide.alert.GuideRelayoutTask;

public class AlertFrameLayout extends FrameLayout {
    public BaseAlertView[] guides;
    public Activity activity;
    public boolean cancelable;
    public boolean showing;
    /**
     * Index into `guides` of the guide being shown; it is reset to 0 whenever the overlay closes.
     */
    public int currentIndex;

    public AlertFrameLayout(Activity activity, BaseAlertView[] guides, boolean cancelable,
                            int flag) {
        super(activity);
        // bit 4 of flag turns cancelable off
        boolean cancelable1 = (flag & 4) == 0 ? cancelable : false;
        this.activity = activity;
        this.guides = guides;
        this.cancelable = cancelable1;
        // Giving the layout a background lets the framework call `onDraw` for this `ViewGroup`;
        // transparent keeps the colour from showing.
        setBackgroundColor(Color.TRANSPARENT);
    }

    public static void show(AlertFrameLayout layout, int index, int flag) {
        // bit 1 of flag starts from the first guide
        int index1 = (flag & 1) != 0 ? 0 : index;
        // A second call while already showing is ignored, so the overlay is never added to the
        // decor view twice.
        if (layout.showing) return;
        layout.showing = true;
        layout.currentIndex = index1;
        layout.getMRootView().addView(layout);
        layout.post(new GuideRelayoutTask(layout));
    }

    private FrameLayout getMRootView() {
        return (FrameLayout) activity.getWindow().getDecorView();
    }

    public void showNext() {
        // After the last guide, `currentIndex` equals `guides.length` and the overlay is torn down
        // and reset so `show` can run again.
        if (++currentIndex < guides.length) {
            removeAllViews();
            BaseAlertView guide = getCurrentGuide();
            if (guide != null) addView(guide);
        } else {
            showing = false;
            currentIndex = 0;
            removeAllViews();
            getMRootView().removeView(this);
        }
    }

    public BaseAlertView getCurrentGuide() {
        // Returns null once the index has run past the array, which `onDraw` treats as "no hole".
        return currentIndex >= guides.length ? null : guides[currentIndex];
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) return;
        // An offscreen layer keeps the guide's `DST_OUT` drawing confined to this scrim, so the
        // hole shows the app beneath instead of erasing the window's own pixels.
        int saveCount = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null);
        canvas.drawColor(Color.parseColor("#B3000000"));
        BaseAlertView guide = getCurrentGuide();
        if (guide != null) guide.drawGuide(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b = event == null ? false : event.getAction() == MotionEvent.ACTION_UP;
        if (b && cancelable) {
            showing = false;
            currentIndex = 0;
            removeAllViews();
            getMRootView().removeView(this);
        }
        // Always true, so while the overlay is attached no touch reaches the views under it.
        return true;
    }
}
