/*
 * On each change, restarts the fragment's thumb animation when the thumb view exists. It clears
 * the view's handler, sends message 0 at once and message 7 after 800 ms.
 */
package app.main.click.record.daily;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.widget.anim.sign.ThumbView;

public class ThumbAnimObserver implements Observer {
    public final DailyRecordFragment fragment;

    public ThumbAnimObserver(DailyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        ThumbView thumbView = fragment.thumbView;
        if (thumbView != null) {
            // restart the thumb animation from its first step
            thumbView.animHandler.removeCallbacksAndMessages(null);
            thumbView.animHandler.sendEmptyMessage(0);
            thumbView.animHandler.sendEmptyMessageDelayed(7, 800L);
        }
    }
}
