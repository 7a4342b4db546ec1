/*
 * Wraps an ICountDown as an RxJava Action that calls its complete method when run, and does
 * nothing when the count-down is null.
 */
package app.rx;

import com.ralredex.dietplan.utils.rxjava.impl.coundown.ICountDown;

import io.reactivex.functions.Action;

public final class CompleteAction implements Action {
    public final ICountDown countDown;

    public CompleteAction(ICountDown countDown) {
        this.countDown = countDown;
    }

    @Override
    public void run() throws Exception {
        if (countDown != null) {
            countDown.complete();
        }
    }
}
