package com.app.myapplication;

import android.os.Bundle;
import android.os.Handler;

import app.core.AdManager;
import app.core.AnalyticsUtils;
import app.core.AppUtils;
import app.theme.ThemeDownloader;

import com.fashion.zipper.lock.screen.butterfly.R;

public class SplashActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		AnalyticsUtils.trackScreen(getActivity());
		AdManager.createAdRequest(getActivity());
		AdManager.loadInterstitial(getActivity());

		// Opens the permission screen after 2000 ms. Nothing here waits on the ad calls or the
		// downloader.
		new Handler().postDelayed(new LaunchPermissionRunnable(this), 2000);
		if (AppUtils.isNetworkAvailable(getActivity())) {
			// Built only when the network is available, and the instance is not kept.
			new ThemeDownloader(getActivity());
		}

	}
}
