// Stand-in for the ad library's AdListener (obfuscated members kept). No ad network here.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void a() {
    }
}
