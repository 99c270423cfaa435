// Stand-in for the support library's Fragment (obfuscated members kept), on android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;

public class Fragment extends android.app.Fragment {

    /** The activity that hosts this fragment. */
    public final Activity g() {
        return getActivity();
    }
}
