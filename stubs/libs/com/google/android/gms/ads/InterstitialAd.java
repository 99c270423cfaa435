// Stand-in for the ad library's InterstitialAd (obfuscated members kept). There is no ad network
// here: a request loads nothing, so no interstitial is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Requests an ad. */
    public void a(f_2 request) {
    }

    /** Sets the listener told when the ad closes. */
    public void a(AdListener listener) {
    }

    /** Whether an ad is loaded: never, here. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
