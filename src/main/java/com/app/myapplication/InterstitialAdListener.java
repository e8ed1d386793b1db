/*
 * Ad callbacks for PermissionIntructionActivity's interstitial. A load and a load failure each
 * record one analytics event. Closing the ad asks the activity to load another, so a fresh
 * interstitial is requested after each close.
 */
package com.app.myapplication;

import com.google.android.gms.ads.AdListener;

import app.core.AnalyticsUtils;

class InterstitialAdListener extends AdListener {
    final PermissionIntructionActivity activity;

    InterstitialAdListener(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Analytics errors are caught and printed, so a tracking failure cannot break the ad
        // callback.
        try {
            AnalyticsUtils.trackEventWithLabels(this.activity.getActivity(), "Google Play Store", "DashboardActivity", "Interstitial Add Displayed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToLoad(final int n) {
        super.onAdFailedToLoad(n);
        try {
            AnalyticsUtils.trackEventWithLabels(this.activity.getActivity(), "Google Play Store", "DashboardActivity", "Interstitial Failed To ReceiveAd");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does not call the superclass; control goes straight to loadInterstitialAd.
     */
    @Override
    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
