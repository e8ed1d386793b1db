// Stand-in for Google Mobile Ads' ad request and its builder: it fetches nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public final String testDevice;

    AdRequest(String testDevice) {
        this.testDevice = testDevice;
    }

    public static final class Builder {
        private String testDevice;

        public Builder addTestDevice(String deviceId) {
            // Keeps only the last id; the real builder keeps them all.
            testDevice = deviceId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevice);
        }
    }
}
