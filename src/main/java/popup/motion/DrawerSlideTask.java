/*
 * Slides the layout's d child horizontally toward a target left edge, then asks for a redraw on
 * the next animation frame.
 */
package popup.motion;

import androidx.core.view.ViewCompat;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.widget.PopupDrawerLayout;

public class DrawerSlideTask implements Runnable {
    public final PopupDrawerLayout layout;

    public DrawerSlideTask(PopupDrawerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // Left targets 0; otherwise a left of 1080 and width 800 give 280.
        layout.b.smoothSlideViewTo(layout.d, layout.e == PopupPosition.Left ? 0 : (layout.d.getLeft() - layout.d.getMeasuredWidth()), 0);
        ViewCompat.postInvalidateOnAnimation(layout);
    }
}
