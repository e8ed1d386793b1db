// Stand-in for Google Analytics' entry point: hands out trackers that write their hits to the log.
package com.google.android.gms.analytics;

import android.content.Context;

public final class l {

    /** Instance for the context. */
    public static l a(Context context) {
        return new l();
    }

    /** Local dispatch period, in seconds: nothing is dispatched here. */
    public void a(int seconds) {
    }

    /** New tracker for a tracking id. */
    public v a(String trackingId) {
        return new v(trackingId);
    }
}
