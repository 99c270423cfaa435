/*
 * AsyncTask that runs one registration attempt on a worker thread. It creates the shared gcmClient
 * on the owner if needed, gets an id using Config.keys[2], and passes the id to
 * registerWithServer. Any exception is logged, and the attempt ends without storing anything.
 */
package com.lornelin.khmerhoroscopecollection.gcm;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lornelin.khmerhoroscopecollection.utils.Config;
import com.google.android.gms.b.b;

class RegisterTask extends AsyncTask<Void, Void, Void> {

    final GcmRegistrar owner;
    final Context context;

    RegisterTask(GcmRegistrar owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    protected Void registerDevice(Void... params) {
        try {

            // Created lazily and kept on the owner, so later tasks reuse the same client.
            if (owner.gcmClient == null) {
                owner.gcmClient = b.a(context);
            }


            String regId = owner.gcmClient.a(Config.keys[2]);

            // The "-" suffix shows where the id ends in the log, and it also shows when the id is
            // null.
            Log.e("regID", regId + "-");

            //send reg id to server
            owner.registerWithServer(context, regId);

        } catch (Exception e) {
            Log.e("Error", "Error = " + e.getMessage());
        }
        return null;
    }

    /**
     * Runs on the worker thread and delegates to registerDevice. The result is always null.
     */
    @Override
    protected Void doInBackground(Void... params) {
        return registerDevice(params);
    }

}
