/*
 * Keeps a lazily created singleton that maps MD5 hex keys of cache names to ICacheInterface
 * instances. getNetworkCache hashes a fixed name and returns the registered SharedPrefsCache, or
 * builds and registers one on first use. The instance save methods forward each write to that same
 * network cache, so they and getNetworkCache share one store.
 */
package app.store.cache;

import android.text.TextUtils;

import app.store.prefs.SharedPrefsCache;

import com.ralredex.dietplan.repository.cache.api.ICacheInterface;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {
    /**
     * volatile makes the instance written inside the lock visible to threads that check it outside
     * the lock.
     */
    public volatile static CacheManager instance = null;
    public final Map<String, ICacheInterface> cacheMap = new HashMap();

    public static SharedPrefsCache getNetworkCache() {
        CacheManager manager = getInstance();
        String md5Key = manager.md5("networkreference");
        SharedPrefsCache networkCache = (SharedPrefsCache) manager.cacheMap.get(md5Key);
        if (networkCache == null) {
            // Re-reads the entry under the map's lock before deciding to create one.
            synchronized (manager.cacheMap) {
                networkCache = (SharedPrefsCache) manager.cacheMap.get(md5Key);
            }
            if (networkCache != null) {
                return networkCache;
            }
            SharedPrefsCache mCache = new SharedPrefsCache("networkreference");
            CacheManager manager2 = getInstance();
            manager2.cacheMap.put(manager2.md5("networkreference"), mCache);
            return mCache;
        }
        return networkCache;
    }

    // Writes through the manager go to the network cache, as through getNetworkCache().
    public void saveBoolean(String key, boolean value) { getNetworkCache().saveBoolean(key, value); }
    public void saveInt(String key, int value) { getNetworkCache().saveInt(key, value); }
    public void saveLong(String key, long value) { getNetworkCache().saveLong(key, value); }
    public void saveString(String key, String value) { getNetworkCache().saveString(key, value); }

    public static CacheManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance is set, and the
        // inner check stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public String md5(String mString) {
        // Empty or null input skips hashing and returns 32 zero characters, the same length as a
        // real digest.
        if (TextUtils.isEmpty(mString)) {
            return "00000000000000000000000000000000";
        }
        String str = "";
        if (!TextUtils.isEmpty(mString)) {
            try {
                MessageDigest instance2 = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so the key depends on that encoding
                // of the name.
                instance2.update(mString.getBytes());
                byte[] digest = instance2.digest();
                StringBuffer stringBuffer = new StringBuffer();
                for (byte b : digest) {
                    int i = b;
                    // Java bytes are signed. Adding 256 maps -1 to 255, so toHexString yields ff
                    // rather than the sign-extended ffffffff.
                    if (b < 0) {
                        i = b + 256;
                    }
                    // Values below 16 are padded with a zero; for example, 10 gives 0a. This keeps
                    // every byte at two characters and the whole result at 32.
                    if (i < 16) {
                        stringBuffer.append("0");
                    }
                    stringBuffer.append(Integer.toHexString(i));
                }
                str = stringBuffer.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return str;
    }
}
