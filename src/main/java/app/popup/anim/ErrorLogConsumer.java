/*
 * Error consumer for the weight-record update subscription; it keeps no popup reference, and
 * accept takes no action.
 */
package app.popup.anim;

import com.ralredex.dietplan.widget.popup.WeightModifyRecordPopupView;

import io.reactivex.functions.Consumer;

public class ErrorLogConsumer implements Consumer<Throwable> {

    public ErrorLogConsumer(WeightModifyRecordPopupView weightModifyRecordPopupView) {

    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
