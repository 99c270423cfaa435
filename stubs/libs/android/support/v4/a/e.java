// Stand-in for the support library's IntentCompat (obfuscated name kept).
package android.support.v4.a;

import android.content.ComponentName;
import android.content.Intent;

public class e {

    /** An intent that starts the given activity as a task's main activity. */
    public static Intent a(ComponentName mainActivity) {
        return Intent.makeMainActivity(mainActivity);
    }
}
