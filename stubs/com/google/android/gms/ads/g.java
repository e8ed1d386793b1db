// Stand-in for Google Mobile Ads' ad size.
package com.google.android.gms.ads;

public final class g {
    /** The standard banner, 320 x 50. */
    public static final g a = new g(320, 50);

    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
