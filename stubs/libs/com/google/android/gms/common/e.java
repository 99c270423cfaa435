// Stand-in for the services check (obfuscated name kept): the services are always there.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class e {

    /** 0: the services are there. */
    public static int a(Context context) {
        return 0;
    }

    /** Whether the user can mend the given error; no error arises here. */
    public static boolean a(int errorCode) {
        return false;
    }

    /** A dialog about the given error. */
    public static Dialog a(int errorCode, Activity activity, int requestCode) {
        return new Dialog(activity);
    }
}
