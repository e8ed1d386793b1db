/*
 * Thin wrappers over android.util.Log; exceptions are logged under the app's package name as tag.
 */
package app.core;

import android.content.Context;
import android.util.Log;

public final class LogUtils {

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logException(Context context, Exception e) {
		Log.e(context.getPackageName(), "Exception", e);
	}
}
