/*
 * Chains uncaught-exception handling. Each reporter logs the error under the package-name tag and
 * then passes it to the handler it captured at construction. Earlier reporters are collapsed, so
 * installing one per activity still logs a crash only once.
 */
package app.core;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before this app's
 * first reporter.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
	private final Context context;
	private final Thread.UncaughtExceptionHandler previous;

	public CrashReporter(Context context) {
		// Keeps the application context, so a reporter that outlives its activity does not hold
		// that activity.
		this.context = context.getApplicationContext();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Each activity installs a new reporter: skip the earlier ones, so a crash is logged once.
		previous = handler instanceof CrashReporter ? ((CrashReporter) handler).previous : handler;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error) {
		Log.e(context.getPackageName(), "Crash in thread " + thread.getName(), error);
		if (previous != null) previous.uncaughtException(thread, error);
	}
}
