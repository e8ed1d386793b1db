/*
 * Shows a grid of downloadable themes with a banner ad beneath it. onCreate builds the views, and
 * building them starts the theme download through ThemeDownloader with a ThemeResponseHandler as
 * the receiver; with no network an empty-state message is shown instead. The banner is added after
 * the views. The downloader and ad view are kept as fields so that onResume and onDestroy can
 * resume, cancel or destroy them. onDestroy also restarts ScreenService when the lock preference
 * is set.
 */
package com.app.myapplication;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AdManager;
import app.core.AnalyticsUtils;
import app.core.AppConfig;
import app.core.AppUtils;
import app.core.LogUtils;
import app.core.PrefsUtils;
import app.theme.DownloadUrls;

import com.app.myapplication.Service.ScreenService;
import com.app.myapplication.adapter.ThemeAdapter;
import com.app.network.ThemeDownloader;
import com.fashion.zipper.lock.screen.butterfly.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import view.ThemeView;

public class DashActivity extends BaseActivity {
	/**
	 * loadInitialData starts a download only while this list is empty.
	 */
	ArrayList<ThemeItem> themes = new ArrayList<ThemeItem>();
	private AdView adView;
	TextView emptyMessage;
	private ThemeDownloader themeDownloader;
	private GridView gridView;
	ThemeAdapter adapter;
	ThemeView themeView;

	AdapterView.OnItemClickListener itemClickListener = new ThemeItemClickListener(this);

	private void setupViews() {
		emptyMessage = (TextView) findViewById(R.id.txtnothememsg);
		// Hidden until loadInitialData finds no network connection.
		emptyMessage.setVisibility(View.GONE);

		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ThemeAdapter(getActivity());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);

		themeView = new ThemeView(getActivity());
		// Must run after emptyMessage is looked up, because with no network loadInitialData writes
		// into it straight away.
		loadInitialData();
	}

	private void setupAds() {
		try {
			AdManager.createAdRequest(getActivity());
			LinearLayout lin_layout = (LinearLayout) findViewById(R.id.layout);
			adView = new AdView(this);
			adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
			adView.setAdSize(AdSize.BANNER);
			adView.loadAd(AdManager.adRequest);
			lin_layout.addView(adView);
			// The layout stays hidden after the ad view is added to it; BannerAdListener receives
			// the layout together with the activity.
			lin_layout.setVisibility(View.GONE);

			adView.setAdListener(new BannerAdListener(this, lin_layout));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	public void loadInitialData() {
		LogUtils.log("LoadInitialData", "LoadInitialData");
		if (themes.size() == 0) {
			if (AppUtils.isNetworkAvailable(getActivity())) {
				// An earlier download is cancelled before the field is replaced, so no running
				// download is left without a reference.
				if (themeDownloader != null) themeDownloader.cancel(getActivity(), true);
				themeDownloader = new ThemeDownloader();
				themeDownloader.download(getActivity(), DownloadUrls.getDownloadUrl(), new ThemeResponseHandler(this));
			} else {
				emptyMessage.setText(getString(R.string.check_internet_connection_download_theme));
				emptyMessage.setVisibility(View.VISIBLE);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dash);
		setupViews();
		setupAds();
		AnalyticsUtils.trackEvent(getActivity(), "More Theme Activity");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (themeDownloader != null) themeDownloader.cancel(getActivity(), true);
		// An unset preference falls back to AppConfig.enabled. When the result is true it is
		// written back as true, and ScreenService is started as this screen closes.
		if (PrefsUtils.getBooleanPref(getActivity(), "IS_SCREENLOCK_ENABLE", AppConfig.enabled)) {
			PrefsUtils.setBooleanPref(getActivity(), "IS_SCREENLOCK_ENABLE", true);
			startService(new Intent(getActivity(), ScreenService.class));
		}
		try {
			// The null check covers a setupAds call that failed before the AdView was created.
			if (adView != null) adView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			if (adView != null) adView.resume();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
