// Stand-in for the ad library's banner view (obfuscated members kept). There is no ad network
// here: the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Requests an ad. */
    public void a(f_2 request) {
    }
}
