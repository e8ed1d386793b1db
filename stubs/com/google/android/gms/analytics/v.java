// Stand-in for Google Analytics' tracker: each hit it is sent is written to the log under the tag "Tracker".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class v {
    final String trackingId;
    private String screenName;

    v(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Screen name for the hits that follow. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        Log.i("Tracker", trackingId + " screen=" + screenName + " " + hit);
    }

    // The settings below are taken and not used: nothing is sent anywhere.

    public void b(String appName) {
    }

    public void c(String clientId) {
    }

    public void d(String appVersion) {
    }

    public void a(boolean enable) {
    }

    public void b(boolean enable) {
    }

    public void c(boolean enable) {
    }

    public void d(boolean enable) {
    }

    public void a(long sessionTimeout) {
    }

    public void a(double sampleRate) {
    }
}
