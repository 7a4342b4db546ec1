/*
 * Flowable source that adds a search word to the front of one key's history. The list is kept in
 * the store's in-memory map and also written as JSON to CacheStore under "calorie_history" plus
 * the key. When the key has no history yet, it builds a one-item list, emits an empty string and
 * completes.
 */
package app.calorie.search.callbacks;

import android.text.TextUtils;

import app.recipe.client.util.CacheStore;
import util.kit.GsonUtils;
import app.textutil.StringHelper;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistorySaver implements FlowableOnSubscribe<String> {
    public final SearchHistoryStore store;
    public final String key;
    public final String item;

    public HistorySaver(SearchHistoryStore store, String str, String str2) {
        this.store = store;
        this.key = str;
        this.item = str2;
    }

    @Override
    public void subscribe(FlowableEmitter<String> flowableEmitter) throws Exception {
        List<String> history = SearchHistoryStore.loadHistory(this.store, this.key);
        // A new ArrayList is used here because loadHistory can return an immutable empty list.
        if (history.isEmpty()) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(this.item);
            this.store.historyMap.put(this.key, arrayList);
            CacheStore.getInstance().putString(StringHelper.newBuilderString("calorie_history").append(this.key).toString(), GsonUtils.toJson(arrayList));
            flowableEmitter.onNext("");
            flowableEmitter.onComplete();
            return;
        }
        // drop blank entries and earlier occurrences of the new word
        Iterator<String> it = history.iterator();
        while (it.hasNext()) {
            String next = it.next();
            // Removing matches first means a repeated word is moved to the front, not listed
            // twice.
            if (TextUtils.isEmpty(next) || TextUtils.equals(next, this.item)) {
                it.remove();
            }
        }
        // A list longer than 12 is cut to its first 11 entries before the new word goes in front;
        // for example, 15 remaining entries become 11, then 12 with the new word.
        if (history.size() > 12) {
            history = history.subList(0, 11);
        }
        history.add(0, this.item);
        // The same list object is kept in memory, so later loads for this key return it directly.
        this.store.historyMap.put(this.key, history);
        CacheStore.getInstance().putString(StringHelper.newBuilderString("calorie_history").append(this.key).toString(), GsonUtils.toJson(history));
    }
}
