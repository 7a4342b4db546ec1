/*
 * Touch listener that plays a press-scale animation held by the adapter. A press restarts the
 * animator on the touched view, and a release or cancel plays it backwards after a short delay. It
 * returns false, so the view still gets its normal click handling.
 */
package app.guide.step.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.ralredex.dietplan.module.guide.step.adapter.CommonAdapter;

public class StepTouchListener implements View.OnTouchListener {
    public final CommonAdapter adapter;

    public StepTouchListener(CommonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CommonAdapter adapter = this.adapter;
        int motion = event.getAction();
        // The animator is cancelled before it restarts, so a new press during a running reverse
        // starts the animation again at once, with no delay.
        if (motion == MotionEvent.ACTION_DOWN) {
            adapter.scaleAnimator.cancel();
            adapter.scaleTarget = view;
            adapter.scaleAnimator.setStartDelay(0L);
            adapter.scaleAnimator.start();
        } else if (motion == MotionEvent.ACTION_UP) {
            adapter.scaleTarget = view;
            adapter.scaleAnimator.setStartDelay(100L);
            adapter.scaleAnimator.reverse();
        } else if (motion == MotionEvent.ACTION_CANCEL) {
            adapter.scaleTarget = view;
            adapter.scaleAnimator.setStartDelay(100L);
            adapter.scaleAnimator.reverse();
        }
        return false;
    }
}
