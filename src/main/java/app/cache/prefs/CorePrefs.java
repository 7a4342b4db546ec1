/*
 * Gives one shared preference store named lib_core: getInstance creates it on the first call and
 * returns that same object afterwards.
 */
package app.cache.prefs;

/**
 * 核心配置文件操作
 */

public class CorePrefs extends PrefsStore {

  private static final String PREFS_CORE = "lib_core";

  public static CorePrefs instance;

  /**
   * 拿到单例实例对象
   *
   * @return CorePrefs
   */
  public static CorePrefs getInstance() {
    if (null == instance) {
      instance = new CorePrefs(PREFS_CORE);
    }
    return instance;
  }

  public CorePrefs(String preferenceName) {
    super(preferenceName);
  }
}
