// Stand-in for Google Mobile Ads' ad size.
package com.google.android.gms.ads;

public final class AdSize {
    /** As wide as the screen. */
    public static final int FULL_WIDTH = -1;
    /** The standard banner, 320 x 50. */
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
