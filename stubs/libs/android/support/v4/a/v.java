// Stand-in for the support library's wakeful broadcast receiver (obfuscated name kept). There is
// no device to keep awake here, so it holds no wake lock: it only starts the service.
package android.support.v4.a;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public abstract class v extends BroadcastReceiver {

    /** Starts the service the intent names. */
    public static ComponentName a(Context context, Intent intent) {
        return context.startService(intent);
    }

    /** Ends the wakeful work of an intent; with no wake lock held there is nothing to release. */
    public static boolean a(Intent intent) {
        return false;
    }
}
