/*
 * Subscriber for the history save stream. It requests every item up front and ignores all items,
 * completion and errors; the store argument is not kept.
 */
package app.calorie.search.callbacks;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public class HistorySubscriber implements FlowableSubscriber<String> {
    public HistorySubscriber(SearchHistoryStore store) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(String str) {
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (subscription != null) {
            // Asking for Long.MAX_VALUE items means delivery is never held back.
            subscription.request(Long.MAX_VALUE);
        }
    }
}
