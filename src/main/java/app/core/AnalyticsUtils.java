/*
 * Forwards screen views and labeled events to MyApplication. Every activity passed in must belong
 * to it, since both calls cast getApplication() to that class.
 */
package app.core;

import android.app.Activity;

import com.app.myapplication.MyApplication;

/**
 * Sends screen views and events through the application's tracker.
 */
public final class AnalyticsUtils {

	public static void trackScreen(Activity activity) {
		// Uses the activity's simple class name as the screen name, for example SplashActivity.
		trackEvent(activity, activity.getClass().getSimpleName());
	}

	/** Records a view of the named screen. */
	public static void trackEvent(Activity activity, String screenName) {
		((MyApplication) activity.getApplication()).setScreenName(screenName);
	}

	public static void trackEventWithLabels(Activity activity, String category, String action, String label) {
		((MyApplication) activity.getApplication()).sendEvent(category, action, label);
	}
}
