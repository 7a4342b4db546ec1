/*
 * Flowable source that emits one history list for its key and then completes. The list is read
 * through SearchHistoryStore.loadHistory, which checks memory first and then the cache.
 */
package app.calorie.search.callbacks;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

public class HistoryLoader implements FlowableOnSubscribe<List<String>> {
    public final SearchHistoryStore store;
    public final String key;

    public HistoryLoader(SearchHistoryStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public void subscribe(FlowableEmitter<List<String>> emitter) throws Exception {
        emitter.onNext(SearchHistoryStore.loadHistory(this.store, this.key));
        emitter.onComplete();
    }
}
