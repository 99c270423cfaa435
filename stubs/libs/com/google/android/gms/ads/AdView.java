// Stand-in for the ad library's banner view (obfuscated members kept). There is no ad network
// here: the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {

    private g size;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
        this.size = size;
    }

    /** As wide as the parent allows, as high as the ad size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(size.heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Requests an ad. */
    public void a(f_2 request) {
    }
}
