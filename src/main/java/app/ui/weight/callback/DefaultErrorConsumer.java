/*
 * Shared Rx error handler that takes a Throwable and does nothing with it, so the error ends the
 * stream quietly.
 */
package app.ui.weight.callback;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

import io.reactivex.functions.Consumer;

public final class DefaultErrorConsumer implements Consumer {
  public static final DefaultErrorConsumer instance = new DefaultErrorConsumer();

  @Override
  public final void accept(Object o) {
    Throwable it = (Throwable) o;
    int tag = BodyWeightFragment.ZERO_INDEX;
  }
}
