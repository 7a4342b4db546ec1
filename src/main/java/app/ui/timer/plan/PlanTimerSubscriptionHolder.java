/*
 * Holds an RxJava Disposable for the plan timer's subscription in one shared instance.
 */
package app.ui.timer.plan;

import io.reactivex.disposables.Disposable;

public class PlanTimerSubscriptionHolder {

  public Disposable disposable;

  public PlanTimerSubscriptionHolder(PlanTimerRxConsumer consumer) {
  }

  public static class SingletonHolder {

    /**
     * The nested holder class creates the instance on its first use, and the JVM's class
     * initialization runs that only once.
     */
    public static final PlanTimerSubscriptionHolder instance =
        new PlanTimerSubscriptionHolder(null);
  }
}
