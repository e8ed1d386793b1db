// Stand-in for Google Mobile Ads' native express ad view: the same empty view as the banner stand-in.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
