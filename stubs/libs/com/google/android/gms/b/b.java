// Stand-in for the cloud-messaging client (obfuscated name kept). There is no messaging service
// here: registering makes a new random id, and a message's type is read from its intent.
package com.google.android.gms.b;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class b {

    private static b instance;

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** Registers for the given senders and returns the registration id. */
    public String a(String... senderIds) {
        return UUID.randomUUID().toString();
    }

    /** The type of the message an intent carries: its "message_type" extra, or "gcm" for a plain message. */
    public String a(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? "gcm" : type;
    }
}
