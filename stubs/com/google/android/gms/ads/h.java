// Stand-in for Google Mobile Ads' banner view: an empty view that keeps what it is given; no ad is ever fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout {
    public String adUnitId;
    public g adSize;
    public AdRequest request;
    public AdListener listener;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Load: keeps the request. */
    public void a(AdRequest request) {
        this.request = request;
    }

    /** Resume. */
    public void a() {
    }

    /** Destroy. */
    public void c() {
    }
}
