// Stand-in for the support library's wearable extender (obfuscated name kept).
package android.support.v4.app;

import android.app.Notification;

public class bl {

    final Notification.WearableExtender extender = new Notification.WearableExtender();
}
