package app.recipe.client.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnevia.func.RecipeSDK;

/**
 * Key-value store of the recipe module (the calorie search history, under "calorie_history" +
 * key), kept in the private preferences file "recipe_cache". Needs the application context
 * (app.common.util.AppUtils.appContext, set when the app starts, or RecipeSDK's).
 */
public class CacheStore {

    public static final String FILE_NAME = "recipe_cache";

    private static volatile CacheStore instance;

    public final SharedPreferences preferences;

    private CacheStore(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static CacheStore getInstance() {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    Context context = app.common.util.AppUtils.appContext;
                    if (context == null) {
                        context = RecipeSDK.getContext();
                    }
                    if (context == null) {
                        throw new IllegalStateException("CacheStore needs the application context");
                    }
                    instance = new CacheStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Stores the value (apply: memory now, disk in the background); an empty key is ignored.
     */
    public void putString(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        preferences.edit().putString(key, value).apply();
    }
}
