// Stand-in for Google Mobile Ads' ad listener (no ad service here): the callbacks the app overrides, doing nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Ad loaded. */
    public void a() {
    }

    /** Ad closed. */
    public void b() {
    }

    /** Ad opened. */
    public void c() {
    }

    public void a(int errorCode) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
