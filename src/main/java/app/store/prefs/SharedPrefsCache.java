/*
 * Wraps one named SharedPreferences file, opened from the application instance, behind
 * ICacheInterface. Typed getters and setters pass straight through, objects are stored as JSON
 * strings via GsonUtils, and every method treats an empty or null key as absent. One Editor is
 * created in the constructor and reused for all writes, and each write ends with apply.
 */
package app.store.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.repository.cache.api.ICacheInterface;

import util.kit.GsonUtils;

public class SharedPrefsCache implements ICacheInterface {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    @SuppressLint({"CommitPrefEdits"})
    public SharedPrefsCache(String tag) {
        // Mode 0 opens the file as private to the app, and the same tag gives the same preferences
        // file.
        this.prefs = DietPlanApp.instance.getSharedPreferences(tag, 0);
        this.editor = this.prefs.edit();
    }

    @Override
    public void clear() {
        try {
            // Calling clear on the shared editor removes every key in this file once apply runs.
            this.editor.clear().apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean contains(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return this.prefs.contains(str);
    }

    @Override
    public Object get(String permission, Object defValue) {
        // The stored JSON is read before the key check. With an empty key, getString already
        // returns the "" default, and the check then returns defValue.
        String cache = getString(permission, "");
        if (TextUtils.isEmpty(permission)) {
            return defValue;
        }
        // defValue must be non-null, because its runtime class is the type GsonUtils parses into.
        // Passing an ArrayList default, for example, parses the text as an ArrayList.
        Class<?> cls = defValue.getClass();
        Object fromJson = GsonUtils.fromJson(cache, cls);
        // A null parse result yields defValue.
        if (fromJson == null) {
            return defValue;
        }
        return fromJson;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        if (TextUtils.isEmpty(key)) {
            return defValue;
        }
        return this.prefs.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String s, float tag) {
        if (TextUtils.isEmpty(s)) {
            return tag;
        }
        return this.prefs.getFloat(s, tag);
    }

    @Override
    public int getInt(String s, int defValue) {
        if (TextUtils.isEmpty(s)) {
            return defValue;
        }
        return this.prefs.getInt(s, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        if (TextUtils.isEmpty(key)) {
            return defValue;
        }
        return this.prefs.getLong(key, defValue);
    }

    @Override
    public String getString(String permission, String defValue) {
        if (TextUtils.isEmpty(permission)) {
            return defValue;
        }
        return this.prefs.getString(permission, defValue);
    }

    @Override
    public void remove(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // apply updates the in-memory map at once and writes the file asynchronously, so contains
        // sees the removal right away.
        this.editor.remove(str).apply();
    }

    @Override
    public void save(String name, Object ext) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Objects round-trip through save and get as JSON text stored under the same key.
        saveString(name, GsonUtils.toJson(ext));
    }

    @Override
    public void saveBoolean(String key, boolean data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        this.editor.putBoolean(key, data).apply();
    }

    @Override
    public void saveFloat(String name, float data) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        this.editor.putFloat(name, data).apply();
    }

    @Override
    public void saveInt(String name, int selectSIMCard) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        this.editor.putInt(name, selectSIMCard).apply();
    }

    @Override
    public void saveLong(String name, long selectSIMCard) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        this.editor.putLong(name, selectSIMCard).apply();
    }

    @Override
    public void saveString(String name, String data) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        this.editor.putString(name, data).apply();
    }
}
