// Stand-in for the AdMob SDK (no network): an ad size in dp; g is the banner.
package com.google.android.gms.ads;

public final class d {
    public static final d g = new d(320, 50);

    final int width;
    final int height;

    private d(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
