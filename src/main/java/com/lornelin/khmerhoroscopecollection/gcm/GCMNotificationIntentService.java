package com.lornelin.khmerhoroscopecollection.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.bi;
import android.support.v4.app.bj;
import android.support.v4.app.bl;

import com.lornelin.khmerhoroscopecollection.MainActivity;
import com.lornelin.khmerhoroscopecollection.R;
import com.lornelin.khmerhoroscopecollection.utils.Config;
import com.google.android.gms.b.b;

public class GCMNotificationIntentService extends IntentService {

    /**
     * Holds the title from the most recent intent. A null value makes the notification fall back
     * to the app name.
     */
    private String title;

    public GCMNotificationIntentService() {
        super("");
    }

    private void showNotification(String message) {

        Intent notificationIntent = new Intent(this.getApplicationContext(), MainActivity.class);
        // Marker extra whose key and value are both Config.keys[8], so the launched activity can
        // tell it was opened from a notification.
        notificationIntent.putExtra(Config.keys[8], Config.keys[8]);
        // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity is brought forward and
        // receives the intent instead of a new instance being created.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with this intent's each time.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Android reads the first value as the delay before vibrating, then alternates on and off,
        // so this gives four 500 ms pulses after a 500 ms wait.
        long[] pattern = {500, 500, 500, 500, 500, 500, 500, 500, 500};

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

        // The title falls back to the app name when the push carried no title extra.
        bj mBuilder = new bj(this).a(R.drawable.ic_horoscope_white)
                .a(largeIcon)
                .a(title == null ? getString(R.string.app_name) : title)
                .a(new bi().a(message))
                .b(message)
                .a(true)
                .a(alarmSound)
                .a(pattern)
                .a(Color.BLUE, 3000, 3000)
                .a(new bl());

        mBuilder.a(contentIntent);

        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, mBuilder.a());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle extras = intent.getExtras();
        String messageType = b.a(this).a(intent);
        String message = extras.getString(Config.keys[0]);
        title = extras.getString(Config.keys[1]);

        // Nothing is shown for an empty bundle or for any message type other than the three tested
        // here.
        if (!extras.isEmpty()) {

            // For error and deleted-message types, the notification text is the whole extras
            // bundle rendered by Bundle.toString.
            if ("send_error".equals(messageType)) {
                showNotification("Send error: " + extras.toString());
            } else if ("deleted_messages".equals(messageType)) {
                showNotification("Deleted messages on server: " + extras.toString());
            } else if ("gcm".equals(messageType)) {
                showNotification(message);
            }
        }
        // Runs whether or not a notification was shown.
        GcmBroadcastReceiver.a(intent);
    }

}
