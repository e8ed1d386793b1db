// Stand-in for Google Mobile Ads' ad request: it fetches nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public final String testDevice;

    AdRequest(String testDevice) {
        this.testDevice = testDevice;
    }
}
