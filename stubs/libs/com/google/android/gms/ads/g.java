// Stand-in for the ad library's ad size (obfuscated name kept).
package com.google.android.gms.ads;

public final class g {

    /** The banner size. */
    public static final g g = new g();
}
