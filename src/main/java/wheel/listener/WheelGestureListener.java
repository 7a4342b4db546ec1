/*
 * Turns a fling gesture on a WheelView into a SmoothScrollTask run on the wheel's executor.
 */
package wheel.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

import wheel.task.SmoothScrollTask;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Cancels any scroll already running so two tasks never move the wheel at once.
        wheelView.cancelFuture();
        // Runs immediately and then every 5 ms, passing only the vertical velocity; the task
        // cancels itself when slow enough.
        wheelView.mFuture = wheelView.mExecutor.scheduleWithFixedDelay(new SmoothScrollTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        return true;
    }
}
