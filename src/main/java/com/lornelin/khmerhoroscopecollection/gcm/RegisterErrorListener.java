/*
 * Error callback for the registration request; it logs the error message and changes no state, so
 * no id is stored and a later registerInBackground tries again.
 */
package com.lornelin.khmerhoroscopecollection.gcm;

import android.util.Log;

import com.a.a.t;
import com.a.a.z;

class RegisterErrorListener implements t{

    final GcmRegistrar owner;

    RegisterErrorListener(GcmRegistrar owner){
        this.owner = owner;
    }

    @Override
    public void a(z error) {
        // The appended "" keeps the log text non-null when the error has no message.
        Log.e("VolleyError", error.getMessage() + "");
    }

}
