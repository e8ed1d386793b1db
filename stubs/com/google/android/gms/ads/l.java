// Stand-in for Google Mobile Ads' native express ad view: the same empty view as the banner stand-in.
package com.google.android.gms.ads;

import android.content.Context;

public class l extends h {
    public l(Context context) {
        super(context);
    }
}
