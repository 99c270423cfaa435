// Stand-in for the support library's big text style (obfuscated name kept).
package android.support.v4.app;

import android.app.Notification;

public class bi {

    final Notification.BigTextStyle style = new Notification.BigTextStyle();

    /** The long text. */
    public bi a(CharSequence text) {
        style.bigText(text);
        return this;
    }
}
