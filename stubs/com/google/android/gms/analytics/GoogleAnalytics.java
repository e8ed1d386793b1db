// Stand-in for Google Analytics' entry point: hands out trackers that write their hits to the log.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        // A new object each call; the real getInstance returns one shared instance.
        return new GoogleAnalytics();
    }

    /** In seconds: nothing is dispatched here. */
    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
