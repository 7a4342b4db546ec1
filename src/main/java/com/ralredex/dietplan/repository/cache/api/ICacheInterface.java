package com.ralredex.dietplan.repository.cache.api;

/**
 * A named key-value cache. CacheManager keeps its caches as this type; SharedPrefsCache stores
 * them in a SharedPreferences file. Objects go through save/get as JSON text, the runtime class of
 * get's default value picking the type to read back.
 */
public interface ICacheInterface {

    void clear();

    boolean contains(String key);

    Object get(String key, Object defValue);

    boolean getBoolean(String key, boolean defValue);

    float getFloat(String key, float defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    String getString(String key, String defValue);

    void remove(String key);

    void save(String key, Object value);

    void saveBoolean(String key, boolean value);

    void saveFloat(String key, float value);

    void saveInt(String key, int value);

    void saveLong(String key, long value);

    void saveString(String key, String value);
}
