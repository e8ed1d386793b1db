package com.app.myapplication;

import android.view.View;
import android.widget.LinearLayout;

import app.core.AnalyticsUtils;

/**
 * Shows the ad layout and records ad events. Every analytics call is wrapped, so its exceptions
 * never propagate out of these overrides.
 */
class BannerAdListener extends com.google.android.gms.ads.AdListener {
    final DashActivity activity;
    final LinearLayout layout;

    BannerAdListener(DashActivity dashActivity, LinearLayout adLayout) {
        super();
        activity = dashActivity;
        layout = adLayout;
    }

    @Override
    public void onAdLoaded() {
        // The layout becomes visible only here. The other overrides leave its visibility
        // unchanged.
        layout.setVisibility(View.VISIBLE);
        try {
            AnalyticsUtils.trackEventWithLabels(activity.getActivity(), "Google Play Store", "More Theme Activity", "Banner Add Displayed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * errorCode is not sent, so every failure records the same label.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        try {
            AnalyticsUtils.trackEventWithLabels(activity.getActivity(), "Google Play Store", "More Theme Activity", "Banner Failed To ReceiveAd" );
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onAdOpened() {
        try {
            AnalyticsUtils.trackEventWithLabels(activity.getActivity(), "Google Play Store", "More Theme Activity", "Banner Add Clicked");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
