/*
 * Holds one Google Analytics tracker for the process and sends screen views and events through it.
 * onCreate configures the tracker once, and setScreenName and sendEvent assume it exists. Any
 * failure is caught and passed to LogUtils.logException, including a null tracker left behind when
 * setup threw. Ad-related event labels are recorded in a different shape, keyed by device model
 * and by whether Play services is installed.
 */
package com.app.myapplication;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.AppUtils;
import app.core.LogUtils;

import com.fashion.zipper.lock.screen.butterfly.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends Application {
	public GoogleAnalytics analytics;
	public Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		initAnalytics();
	}

	private boolean isPlayServicesInstalled() {
		// Play services counts as installed when looking up its package succeeds; a
		// NameNotFoundException turns the result false.
		boolean app_installed = true;
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo("com.google.android.gms", PackageManager.GET_ACTIVITIES);

		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		LogUtils.log("checkPlayServices", "app_installed:" + app_installed);
		return app_installed;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void initAnalytics() {
		try {
			analytics = GoogleAnalytics.getInstance(getApplicationContext());
			// Locally queued hits are dispatched every 1800 seconds. Sessions time out after 1800
			// seconds, and a sample rate of 100 keeps every hit.
			analytics.setLocalDispatchPeriod(1800);
			tracker = analytics.newTracker(getApplicationContext().getString(R.string.trackingId));
			tracker.setAppVersion(AppUtils.getAppVersion(getApplicationContext()));
			tracker.setAppName(getApplicationContext().getString(R.string.app_name));
			tracker.setClientId(AppUtils.getDeviceId(getApplicationContext()));
			tracker.a(true);
			tracker.d(true);
			tracker.b(true);
			tracker.setSessionTimeout(1800L);
			tracker.setSampleRate(100.0);
			tracker.c(true);
		} catch (Exception e) {
			LogUtils.logException(getApplicationContext(), e);
		}
	}

	public void setScreenName(String name) {
		try {
			tracker.setScreenName(name);
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		} catch (Exception e) {
			LogUtils.logException(getApplicationContext(), e);
		}
	}

	public void sendEvent(String category, String action, String label) {
		try {
			// For these ad labels, matched without regard to case, the event is rebuilt: the label
			// becomes the category, "manufacturer:model" the action, and Play services
			// availability the label. The caller's category and action are dropped. A null label
			// throws, and the outer catch logs it.
			if (label.equalsIgnoreCase("Banner Add Clicked") || label.equalsIgnoreCase("Banner Add Displayed") || label.equalsIgnoreCase("Banner Failed To ReceiveAd") || label.equalsIgnoreCase("Interstitial Add Displayed")
					|| label.equalsIgnoreCase("Interstitial Failed To ReceiveAd") || label.equalsIgnoreCase("Native Content Add Displayed") || label.equalsIgnoreCase("Native Install Add Displayed")
					|| label.equalsIgnoreCase("Native Failed To ReceiveAd")) {
				String model = Build.MANUFACTURER + ": " + Build.MODEL;
				try {
					model = Build.MANUFACTURER + ":" + Build.MODEL;
				} catch (Exception e) {
					LogUtils.logException(getApplicationContext(), e);
				}
				String playservice = "Google Play Service Not Available";
				if (isPlayServicesInstalled()) playservice = "Google Play Service Available";
				tracker.send(new HitBuilders.EventBuilder().setCategory(label).setAction(model).setLabel(playservice).build());
			} else {
				// Every other label is sent with the caller's category, action and label
				// unchanged.
				tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
			}
		} catch (Exception e) {
			LogUtils.logException(getApplicationContext(), e);

		}
	}
}
