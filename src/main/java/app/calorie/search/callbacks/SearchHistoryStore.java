/*
 * Process-wide holder of search history lists, each keyed by a history key. loadHistory returns
 * the in-memory list when one exists, or else parses the JSON string cached in preferences under
 * "calorie_history" plus the key. HistoryLoader and HistorySaver both read through it, and
 * HistorySaver writes back to the map and the cache.
 */
package app.calorie.search.callbacks;

import android.text.TextUtils;

import app.recipe.client.util.CacheStore;
import util.kit.GsonUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SearchHistoryStore {
    /**
     * volatile lets the double-checked locking in getInstance hand out a fully built instance.
     */
    public static volatile SearchHistoryStore instance;
    public Map<String, List<String>> historyMap = new HashMap<>(4);

    // in-memory history first, else the JSON list cached under "calorie_history" + key
    public static List<String> loadHistory(SearchHistoryStore store, String str) {
        List<String> list = store.historyMap.get(str);
        if (list == null) {
            CacheStore cacheStore = CacheStore.getInstance();
            String cacheKey = "calorie_history" + str;
            String json = "";
            Objects.requireNonNull(cacheStore);
            if (!TextUtils.isEmpty(cacheKey)) {
                json = cacheStore.preferences.getString(cacheKey, "");
            }
            Gson gson = GsonUtils.gson;
            // A missing entry or a parse failure leaves this immutable empty list; a null from
            // Gson becomes a new ArrayList at the return. A list loaded from the cache is not put
            // into historyMap, so each miss reads the cache again.
            list = Collections.emptyList();
            if (!TextUtils.isEmpty(json) && gson != null) {
                try {
                    list = gson.fromJson(json, new GsonUtils.ListType(String.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list == null ? new ArrayList<>() : list;
    }

    public static SearchHistoryStore getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryStore.class) {
                if (instance == null) {
                    instance = new SearchHistoryStore();
                }
            }
        }
        return instance;
    }
}
