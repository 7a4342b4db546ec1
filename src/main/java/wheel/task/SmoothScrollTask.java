/*
 * One fling's decaying scroll on a WheelView, run repeatedly on a schedule. Each run moves
 * totalScrollY by a step taken from the current velocity and bounces off the ends of a non-looping
 * list. It then slows by 20 and asks the handler to redraw. When speed falls to 20 or below, it
 * cancels itself and asks the handler to settle onto an item.
 */
package wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheelView;
    public float currentVelocity;
    public final float initialVelocity;

    public SmoothScrollTask(WheelView wheelView, float fv) {
        this.wheelView = wheelView;
        this.initialVelocity = fv;
        // This large value marks a task that has not run yet; the first run() replaces it with the
        // clamped initial velocity.
        this.currentVelocity = 2.14748365E9F;
    }

    @Override
    public final void run() {
        if (currentVelocity == 2.14748365E9F) {
            // Caps the starting speed at 2000 with its sign kept, e.g. 3500 becomes 2000, while
            // -900 stays -900.
            if (Math.abs(initialVelocity) > 2000F) {
                currentVelocity = initialVelocity > 0.0F ? 2000F : -2000F;
            } else {
                currentVelocity = initialVelocity;
            }
        }

        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            // Message 2000 makes the handler call smoothScroll(FLING) to finish the scroll onto an
            // item.
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // Each tick moves a hundredth of the velocity, e.g. 2000 moves 20 units. Subtracting means
        // a positive velocity lowers totalScrollY.
        int i = (int) (currentVelocity / 100F);
        WheelView view1 = wheelView;
        view1.setTotalScrollY(view1.getTotalScrollY() - i);
        // Edges are checked only when wheelView.isLoop is false.
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.getItemHeight();
            float top = (float) (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Near an edge, meaning within a quarter item past it, the limit becomes the position
            // before this step. Crossing the limit pins the scroll there and reverses the velocity
            // to 40 in the opposite direction, which gives a short bounce.
            if ((double) wheelView.getTotalScrollY() - itemHeight * 0.25D < (double) top) {
                top = wheelView.getTotalScrollY() + i;
            } else if ((double) wheelView.getTotalScrollY() + itemHeight * 0.25D > (double) bottom) {
                bottom = wheelView.getTotalScrollY() + i;
            }

            if (wheelView.getTotalScrollY() <= top) {
                currentVelocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                currentVelocity = -40F;
            }
        }

        // The velocity moves 20 toward zero per tick, e.g. from 2000 it takes 99 ticks to reach 20
        // and stop.
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }

        // Message 1000 only redraws the wheel at its new offset.
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
