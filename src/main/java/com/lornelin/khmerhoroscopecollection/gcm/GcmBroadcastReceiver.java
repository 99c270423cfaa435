/*
 * Broadcast receiver that redirects every received intent to GCMNotificationIntentService in this
 * app's package. It hands the intent to the inherited a method and then reports RESULT_OK.
 */
package com.lornelin.khmerhoroscopecollection.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.a.v;

public class GcmBroadcastReceiver extends v{
    @Override
    public void onReceive(Context context, Intent intent) {
        // Built from this app's own package name, so the intent can only reach the notification
        // service inside this app.
        ComponentName comp = new ComponentName(context.getPackageName(),
                GCMNotificationIntentService.class.getName());
        // Hand the intent to the notification service.
        a(context, (intent.setComponent(comp)));
        // Sets RESULT_OK as this receiver's result code on the broadcast.
        setResultCode(Activity.RESULT_OK);
    }
}
