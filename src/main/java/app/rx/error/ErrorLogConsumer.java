/*
 * Error consumer whose constructor takes a tag but stores nothing; accept drops every error.
 */
package app.rx.error;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {

    public ErrorLogConsumer(String tag) {

    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
