// Stand-in for the ad library's request builder (obfuscated name kept). A request carries nothing
// here, so the built request is the builder itself.
package com.google.android.gms.ads;

public class f_2 {

    /** Builds the request. */
    public f_2 a() {
        return this;
    }
}
