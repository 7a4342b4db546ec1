/*
 * Runs wheel work on the main thread for messages sent from scroll tasks: 1000 redraws, 2000
 * settles a fling onto an item and 3000 reports the selection. Other message codes are ignored.
 */
package wheel.task;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

import wheel.callback.SelectRunnable;

public final class WheelHandler extends Handler {
    private static final int MESSAGE_INVALIDATE_INPUT_TEXT = 1000;
    private static final int MESSAGE_SMOOTH_SCROLL = 2000;
    private static final int MESSAGE_ON_ITEM_SELECTED = 3000;

    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_INVALIDATE_INPUT_TEXT: //1000
                wheelView.invalidate();
                break;
            case MESSAGE_SMOOTH_SCROLL://2000
                // Passes FLING so the wheel treats this as the end of a fling when it snaps to the
                // nearest item.
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case MESSAGE_ON_ITEM_SELECTED://3000
                if (wheelView.onItemSelectedListener != null) {
                    // Only when onItemSelectedListener is set; the selection is reported 200 ms later.
                    wheelView.postDelayed(new SelectRunnable(wheelView), 200L);
                }
                break;
        }
    }
}
