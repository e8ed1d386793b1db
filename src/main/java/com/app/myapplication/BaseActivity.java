package com.app.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import app.core.AppUtils;
import app.core.CrashReporter;

/**
 * Base activity: hides the title bar and installs an uncaught-exception handler.
 */

public class BaseActivity  extends android.support.v4.app.FragmentActivity {

	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs inside super.onCreate, before any subclass calls setContentView, which the request
		// needs to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppUtils.tintStatusBar(getActivity());
		try {
			// The handler is process-wide, so each created activity replaces the previous one. A
			// SecurityException from the setter is caught.
			Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(getActivity()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
