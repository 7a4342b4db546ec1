/*
 * Bridges an RxJava Consumer to a one-parameter listener, forwarding each emitted tick count
 * unchanged.
 */
package app.ui.timer.plan;

import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

import io.reactivex.functions.Consumer;

public class PlanTimerRxConsumer implements Consumer {

  public final OnOneParamsListener listener;

  public PlanTimerRxConsumer(final PlanTimerSubscriptionHolder holder, final OnOneParamsListener listener) {
    this.listener = listener;
  }

  @Override
  public void accept(Object s) throws Exception {
    // An emission that is not a Long fails this cast with a ClassCastException.
    Long value = (Long) s;
    this.listener.onCall(value);
  }
}
