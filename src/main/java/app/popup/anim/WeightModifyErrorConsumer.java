/*
 * Rx error Consumer for a weight record change: it receives the failure as an Object and casts it
 * to Throwable, and it neither toasts nor dismisses.
 */
package app.popup.anim;

import com.ralredex.dietplan.widget.popup.WeightModifyRecordPopupView;

import io.reactivex.functions.Consumer;

public class WeightModifyErrorConsumer implements Consumer {
    public WeightModifyErrorConsumer(WeightModifyRecordPopupView weightModifyRecordPopupView) {
    }

    public void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
