/*
 * A single shared, stateless error consumer that swallows any Throwable, so a stream can fail with
 * no side effect.
 */
package app.calorie.search.callbacks;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer implements Consumer {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
