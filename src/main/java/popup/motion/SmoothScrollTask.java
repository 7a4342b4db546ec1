/*
 * Calls startScroll on the layout's b from the current scroll position with a zero x change and
 * distance as the y change, then requests a redraw on the next animation frame.
 */
package popup.motion;

import androidx.core.view.ViewCompat;

import com.lxj.xpopup.widget.SmartDragLayout;

public class SmoothScrollTask implements Runnable {
    public final SmartDragLayout layout;
    public final int distance;
    public final boolean fullDuration;

    public SmoothScrollTask(SmartDragLayout layout, int distance, boolean fullDuration) {
        this.layout = layout;
        this.distance = distance;
        this.fullDuration = fullDuration;
    }
    @Override
    public void run() {
        layout.b.startScroll(layout.getScrollX(), layout.getScrollY(),
                0, distance,
                (int) (fullDuration ? layout.i : layout.i * 0.8f));
        ViewCompat.postInvalidateOnAnimation(layout);
    }
}
