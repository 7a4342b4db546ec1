/*
 * Error consumer that drops every throwable, so stream errors are silently discarded.
 */
package app.rx;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
