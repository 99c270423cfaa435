/*
 * Success callback for the registration request. It keeps the context and the exact id that was
 * sent, so storeRegId saves the same id the server accepted.
 */
package com.lornelin.khmerhoroscopecollection.gcm;

import android.content.Context;
import android.util.Log;

import com.a.a.u;

class RegisterResponseListener implements u {

    final GcmRegistrar owner;
    final Context context;
    final String regId;

    RegisterResponseListener(GcmRegistrar owner, Context context, String regId) {
        this.owner = owner;
        this.context = context;
        this.regId = regId;
    }

    public void handleResponse(String response) {
        Log.e("Response: ", response + "");

        // Only a reply of "1" after trimming counts as success, in any case. Anything else,
        // including null, stores nothing, so the next registerInBackground sends the request
        // again.
        if (response != null && response.trim().equalsIgnoreCase("1")) {
            owner.storeRegId(context, regId);
        }

    }


    /**
     * Casts the response to String, so a response of any other type throws ClassCastException.
     */
    @Override
    public void a(Object response) {
        handleResponse((String) response);
    }

}
