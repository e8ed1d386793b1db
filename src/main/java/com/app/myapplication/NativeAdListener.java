/*
 * Ad callbacks that put the activity's native ad view into a given container once the ad loads. A
 * load and a failure each log a line and record an analytics event. On load the container is
 * emptied and nativeAdView is added to it. A failure leaves the container as it was.
 */
package com.app.myapplication;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import app.core.AnalyticsUtils;
import app.core.LogUtils;

class NativeAdListener extends AdListener {
    final PermissionIntructionActivity activity;
    final FrameLayout container;

    NativeAdListener(PermissionIntructionActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        LogUtils.log("EnterStartView", "onAdLoaded : ");
        try {
            AnalyticsUtils.trackEventWithLabels(this.activity.getActivity(), "Google Play Store", "ShowWindowManagerInstructionActivity", "Native Install Add Displayed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Emptying first leaves the ad as the container's only child; if adding fails, for
            // example because the view already has another parent, the error is logged.
            this.container.removeAllViews();
            this.container.addView(this.activity.nativeAdView);
        } catch (Exception ex2) {
            LogUtils.logException(this.activity.getActivity(), ex2);
        }
    }

    @Override
    public void onAdFailedToLoad(final int n) {
        super.onAdFailedToLoad(n);
        LogUtils.log("EnterStartView", "onAdFailedToLoad : " + n);
        try {
            AnalyticsUtils.trackEventWithLabels(this.activity.getActivity(), "Google Play Store", "ShowWindowManagerInstructionActivity", "Native Failed To ReceiveAd");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }
}
