// Stand-in for Google Mobile Ads' ad request builder.
package com.google.android.gms.ads;

public final class f_2 {
    private String testDevice;

    /** Adds a test device. */
    public f_2 b(String deviceId) {
        testDevice = deviceId;
        return this;
    }

    /** Builds the request. */
    public AdRequest a() {
        return new AdRequest(testDevice);
    }
}
