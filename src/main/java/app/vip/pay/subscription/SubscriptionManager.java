package app.vip.pay.subscription;

import io.reactivex.disposables.Disposable;

/**
 * Holds the lucky-draw offer's countdown subscription across screens, so a new countdown can
 * dispose the previous one.
 */
public class SubscriptionManager {

    public Disposable disposable;

    public static class Holder {
        public static final SubscriptionManager INSTANCE = new SubscriptionManager();
    }
}
