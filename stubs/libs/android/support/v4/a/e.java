// Stand-in for the support library's IntentCompat (obfuscated name kept).
package android.support.v4.a;

import android.content.ComponentName;
import android.content.Intent;

public class e {

    /** An intent that restarts the given activity in a new, cleared task. */
    public static Intent a(ComponentName mainActivity) {
        return Intent.makeRestartActivityTask(mainActivity);
    }
}
