/*
 * Forwards each Long a stream emits to the count-down's next method, and drops the values when the
 * count-down given at construction is null.
 */
package app.rx;

import com.ralredex.dietplan.utils.rxjava.impl.coundown.ICountDown;

import io.reactivex.functions.Consumer;

public final class CountDownConsumer implements Consumer<Long> {
    public final ICountDown countDown;

    public CountDownConsumer(ICountDown countDown) {
        this.countDown = countDown;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (countDown != null) {
            countDown.next(aLong);
        }
    }
}
