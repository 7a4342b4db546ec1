/*
 * Rx error handler that takes a Throwable and drops it, ending the stream without further action.
 */
package app.ui.weight.callback;

import io.reactivex.functions.Consumer;

public final class NoopErrorConsumer implements Consumer {
  public static final NoopErrorConsumer instance = new NoopErrorConsumer();

  @Override
  public final void accept(Object o) {
    Throwable it = (Throwable) o;
  }
}
