// Stand-in for the ad library's ad size (obfuscated name kept).
package com.google.android.gms.ads;

public final class g {

    /** The banner size: 50dp high, as wide as its parent allows. */
    public static final g g = new g(50);

    final int heightDp;

    g(int heightDp) {
        this.heightDp = heightDp;
    }
}
