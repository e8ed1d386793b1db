// Stand-in for Google Analytics' tracker: each hit it is sent is written to the log under the tag "Tracker".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {
    final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** For the hits that follow. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", trackingId + " screen=" + screenName + " " + hit);
    }

    // The settings below are taken and not used: nothing is sent anywhere.

    public void setAppName(String appName) {
    }

    public void setClientId(String clientId) {
    }

    public void setAppVersion(String appVersion) {
    }

    public void a(boolean enable) {
    }

    public void b(boolean enable) {
    }

    public void c(boolean enable) {
    }

    public void d(boolean enable) {
    }

    public void setSessionTimeout(long sessionTimeout) {
    }

    public void setSampleRate(double sampleRate) {
    }
}
