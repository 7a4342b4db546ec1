package app.cache.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.common.util.AppUtils;

/**
 * 配置文件存储类(SharedPreferences)
 */

public abstract class PrefsStore {

  public SharedPreferences prefs;//SharedPreferences 存储对象
  public SharedPreferences.Editor editor;//SharedPreferences 编辑器对象

  /**
   * 初始化
   */
  @SuppressLint("CommitPrefEdits")
  public PrefsStore(String preferenceName) {
    // AppUtils.context must already be set, or construction fails.
    prefs = AppUtils.context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    // One editor is kept and reused for every put on this store.
    editor = prefs.edit();
  }

  /**
   * 通过 key 获得 String value
   *
   * @param key          键
   * @param defaultValue 默认值
   * @return String value
   */
  public String getString(String key, String... defaultValue) {
    // Only the first default is used; with none, a missing key reads as "".
    return defaultValue.length > 0 ?
        prefs.getString(key, defaultValue[0]) :
        prefs.getString(key, "");
  }

  /**
   * 存储值
   *
   * @param key   键
   * @param value String value
   */
  public void putString(String key, String value) {
    SharedPreferences.Editor putEditor = editor.putString(key, value);
    // apply() updates memory at once and writes to disk in the background.
    if (putEditor != null) putEditor.apply();
  }
}
