// Stand-in for Google Mobile Ads' interstitial: it keeps the request it is given and never loads an ad.
// Only a test's own setLoaded call marks it loaded; show() then reports it closed.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public String adUnitId;
    public AdRequest request;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Never, as nothing is fetched. */
    public boolean isLoading() {
        return false;
    }

    /** Keeps the request. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // Calls onAdClosed at once and never onAdOpened; the real ad is shown first and reports
        // opening before closing.
        if (listener != null) listener.onAdClosed();
    }
}
