// Stand-in for the support library's notification builder (obfuscated name kept), handing on to
// android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class bj {

    private final Notification.Builder builder;

    public bj(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public bj a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Large icon. */
    public bj a(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    /** Title. */
    public bj a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public bj b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public bj a(bi style) {
        builder.setStyle(style.style);
        return this;
    }

    /** Cancelled when tapped. */
    public bj a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Sound. */
    public bj a(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    /** Vibration pattern. */
    public bj a(long[] pattern) {
        builder.setVibrate(pattern);
        return this;
    }

    /** Light colour and its on and off times. */
    public bj a(int argb, int onMs, int offMs) {
        builder.setLights(argb, onMs, offMs);
        return this;
    }

    public bj a(bl extender) {
        builder.extend(extender.extender);
        return this;
    }

    /** What a tap opens. */
    public bj a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        return builder.build();
    }
}
