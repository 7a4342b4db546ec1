/*
 * Lazily creates one shared holder for the private "staticsSp" preferences file.
 * AppUtils.applicationContext must be set before the first getInstance() call.
 */
package statics.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.util.AppUtils;

public class StaticsPrefs {

	public SharedPreferences preferences = null;
	public static StaticsPrefs instance;

	public static StaticsPrefs getInstance() {
		if (instance == null) {
			instance = new StaticsPrefs();
		}
		return instance;
	}

	public StaticsPrefs() {
		preferences = AppUtils.applicationContext.getSharedPreferences("staticsSp", Context.MODE_PRIVATE);
	}

}
