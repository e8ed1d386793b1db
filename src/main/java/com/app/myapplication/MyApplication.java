package com.app.myapplication;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.AppUtils;
import app.core.LogUtils;

import com.fashion.zipper.lock.screen.butterfly.R;

public class MyApplication extends Application {
	public com.google.android.gms.analytics.l analytics;
	public com.google.android.gms.analytics.v tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		initAnalytics();
	}

	private boolean isPlayServicesInstalled() {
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
			analytics = com.google.android.gms.analytics.l.a(getApplicationContext());
			analytics.a(1800);
			tracker = analytics.a(getApplicationContext().getString(R.string.trackingId));
			tracker.d(AppUtils.getAppVersion(getApplicationContext()));
			tracker.b(getApplicationContext().getString(R.string.app_name));
			tracker.c(AppUtils.getDeviceId(getApplicationContext()));
			tracker.a(true);
			tracker.d(true);
			tracker.b(true);
			tracker.a(1800L);
			tracker.a(100.0);
			tracker.c(true);
		} catch (Exception e) {
			LogUtils.logException(getApplicationContext(), e);
		}
	}

	public void setScreenName(String name) {
		try {
			tracker.a(name);
			tracker.a(new com.google.android.gms.analytics.s().a());
		} catch (Exception e) {
			LogUtils.logException(getApplicationContext(), e);
		}
	}

	public void sendEvent(String category, String action, String label) {
		try {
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
				tracker.a(new com.google.android.gms.analytics.p().a(label).b(model).c(playservice).a());
			} else {
				tracker.a(new com.google.android.gms.analytics.p().a(category).b(action).c(label).a());
			}
		} catch (Exception e) {
			LogUtils.logException(getApplicationContext(), e);

		}
	}
}
