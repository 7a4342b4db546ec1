/*
 * Wraps PopupWindow so that, once the content has been laid out, the popup is moved next to an
 * anchor according to two alignment codes. showAtLocation records the anchor and offsets, clears
 * layoutPending and registers layoutListener before the window is shown. The first global layout
 * of the content then measures it, shifts the offsets and calls update. dismiss animates any
 * reduced alpha back to 1 and unregisters the listener.
 */
package com.ralredex.dietplan.widget.guide.pop;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import app.guide.popup.PopWindowAlphaListener;

public class SmartPopWindow extends PopupWindow {
    public Context context;
    public int contentWidth = LayoutParams.MATCH_PARENT;
    public int contentHeight = LayoutParams.WRAP_CONTENT;
    public float alpha = 1.0f;
    /**
     * Stays true until showAtLocation runs. While true, a layout pass only records the content
     * size and unregisters the listener without repositioning.
     */
    public boolean layoutPending = true;
    public View anchorView;
    public int offsetX;
    public int offsetY;
    /**
     * Codes not matched by a case leave that offset unchanged; for example the default vertical
     * value 2 keeps offsetY as passed.
     */
    public int verticalAlign = 2;
    public int horizontalAlign = 1;

    public SmartPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Reads the measured content size, applies the alignment shifts and repositions the window. It
     * then unregisters itself, so repositioning happens at most once per show.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The size is recorded even when layoutPending is true, so the fields always hold the
            // last measured size.
            contentWidth = getContentView().getWidth();
            contentHeight = getContentView().getHeight();
            if (layoutPending) {
                if (getContentView() != null) {
                    getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                return;
            }
            int width = contentWidth;
            int height = contentHeight;
            View anchor = anchorView;
            int ofs_y = offsetY;
            int ofs_x = offsetX;
            // Shift the offsets by the anchor and content sizes according to the alignment modes
            switch (horizontalAlign) {
                // Centers horizontally on the anchor: with an anchor 200 px wide and content 100
                // px wide, ofs_x grows by 100 - 50 = 50.
                case 0:
                    ofs_x += anchor.getWidth() / 2 - width / 2;
                    break;
                case 1:
                    // Moves the content fully to the left of the reference point by its own width.
                    ofs_x -= width;
                    break;
                case 2:
                    ofs_x += anchor.getWidth();
                    break;
                case 4:
                    // Aligns the right edges: content 300 wide over anchor 200 wide shifts ofs_x
                    // by -100.
                    ofs_x -= width - anchor.getWidth();
                    break;
            }
            switch (verticalAlign) {
                case 0:
                    // Centers vertically: anchor 80 high and content 40 high gives ofs_y -= 40 +
                    // 20 = 60.
                    ofs_y -= anchor.getHeight() / 2 + height / 2;
                    break;
                case 1:
                    ofs_y -= anchor.getHeight() + height;
                    break;
                case 3:
                    ofs_y -= anchor.getHeight();
                    break;
                case 4:
                    ofs_y -= height;
                    break;
            }
            // Applies the shifted offsets and the measured size relative to the anchor.
            update(anchor, ofs_x, ofs_y, width, height);
            if (getContentView() != null) {
                getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    @Override
    public void showAtLocation(View anchorView, int gravity, int offsetX, int offsetY) {
        // Must be cleared before the listener is added, otherwise the first layout pass would skip
        // positioning.
        layoutPending = false;
        this.anchorView = anchorView;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // Registered before super.showAtLocation so that the layout caused by showing is observed.
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        super.showAtLocation(anchorView, gravity, offsetX, offsetY);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only a reduced alpha is animated. PopWindowAlphaListener receives each value from alpha
        // up to 1 over 360 ms.
        if (!(alpha >= 1.0f)) {
            ValueAnimator animator = ValueAnimator.ofFloat(alpha, 1f);
            animator.addUpdateListener(new PopWindowAlphaListener(this));
            animator.setDuration(360);
            animator.start();
        }
        if (getContentView() != null) {
            // Unregisters the listener so a pending layout pass cannot reposition a dismissed
            // popup.
            getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

}
