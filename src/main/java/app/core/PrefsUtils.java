/*
 * Boolean get and set on the default shared preferences file, the same file the tests read
 * directly.
 */
package app.core;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PrefsUtils {

	public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
	}

	public static void setBooleanPref(Context context, String key, boolean value) {
		// apply saves asynchronously, but the in-memory value changes at once, so a following get
		// already sees it.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
	}
}
