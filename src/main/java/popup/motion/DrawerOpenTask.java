/*
 * Posts a full-duration SmoothScrollTask covering the distance from the current scroll offset to
 * the layout's j, then sets h to Opening.
 */
package popup.motion;

import com.lxj.xpopup.enums.LayoutStatus;
import com.lxj.xpopup.widget.SmartDragLayout;

public class DrawerOpenTask implements Runnable {
    public final SmartDragLayout layout;

    public DrawerOpenTask(SmartDragLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        int dy = layout.j - layout.getScrollY();
        // With j 600 and scroll 0, both flags true give 600 / 3 = 200.
        if(layout.d && layout.g) dy= dy/3;
        layout.post(new SmoothScrollTask(layout,dy,true));
        layout.h = LayoutStatus.Opening;
    }
}
