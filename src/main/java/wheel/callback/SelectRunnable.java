/*
 * Reports the wheel's current item to its onItemSelectedListener, which must be non-null when
 * run() executes.
 */
package wheel.callback;

import com.contrarywind.view.WheelView;

public class SelectRunnable implements Runnable {

    public final WheelView wheelView;

    public SelectRunnable(WheelView loopView) {
        this.wheelView = loopView;
    }

    @Override
    public void run() {
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
    }
}
