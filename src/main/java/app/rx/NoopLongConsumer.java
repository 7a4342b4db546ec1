/*
 * Consumer of Long values that ignores every value it receives.
 */
package app.rx;

import io.reactivex.functions.Consumer;

public final class NoopLongConsumer implements Consumer<Long> {

    @Override
    public void accept(Long aLong) throws Exception {
    }
}
