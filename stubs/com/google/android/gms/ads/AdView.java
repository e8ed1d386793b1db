// Stand-in for Google Mobile Ads' banner view: an empty view that keeps what it is given; no ad is ever fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdRequest request;
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        // The listener is never called here; the real view reports load results to it.
        this.listener = listener;
    }

    /** Keeps the request. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void resume() {
    }

    public void destroy() {
    }
}
