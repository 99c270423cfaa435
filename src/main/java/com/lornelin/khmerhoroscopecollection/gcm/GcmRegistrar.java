/*
 * Singleton that drives push registration. registerInBackground checks a status from Play Services
 * and reads any cached id stored for the current app version. If none is cached, it starts
 * RegisterTask, which gets an id and calls registerWithServer. When the server answers "1",
 * RegisterResponseListener calls storeRegId. Keys and values in the "gcm" preferences pass through
 * encodeKey, and the app version code is stored alongside the id, so a version change forces
 * registration again.
 */
package com.lornelin.khmerhoroscopecollection.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lornelin.khmerhoroscopecollection.R;
import com.lornelin.khmerhoroscopecollection.utils.Config;
import com.google.android.gms.b.b;
import com.google.android.gms.common.e;

import java.util.HashMap;

public final class GcmRegistrar {

    private static GcmRegistrar instance;

    /**
     * Creates the single instance on first call and returns the same one after that.
     */
    public static GcmRegistrar getInstance() {
        if (instance == null) {
            instance = new GcmRegistrar();
        }
        return instance;
    }

    /**
     * Package-private so RegisterTask can create it lazily on first use and reuse it in later
     * runs.
     */
    b gcmClient;

    /**
     * Sends the registration id and the device id to the server.
     * The id is stored once the server answers.
     *
     * @return always false.
     */
    final boolean registerWithServer(final Context context, final String regId) {
        try {
            // Parameter names come from Config.keys[4] to [6]; the third parameter is always sent
            // as "1".
            HashMap<String, String> params = new HashMap<>();

            params.put(Config.keys[4], regId);
            params.put(Config.keys[5], getDeviceId(context));
            params.put(Config.keys[6], "1");

            // The outcome arrives later through the two listeners, so the success path is
            // RegisterResponseListener, not this method's return value.
            com.a.a.a.c.a().a(context, Config.keys[7],
                    null,
                    params,
                    new RegisterResponseListener(this, context, regId),
                    new RegisterErrorListener(this),
                    false);

        } catch (Exception e) {
            // Any exception while building the request, such as from getDeviceId, is only logged,
            // and nothing is stored.
            Log.e("Error", e.getMessage() + "");
        }

        return false;
    }

    /**
     * Concatenates the decimal code of each character, so "ab" becomes "9798".
     */
    private String charsToCodes(String keyChars) {
        String otp = "";
        char chars[] = keyChars.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            otp += (int) chars[i];
        }
        return otp;
    }

    final void storeRegId(Context context, String regId) {
        SharedPreferences prefs = getPrefs(context);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Both the preference key and the id are stored encoded, so reads must encode the key the
        // same way.
        editor.putString(encodeKey(Config.keys[2]), encodeKey(regId));
        // The version code is saved under the encoded app name. getStoredRegId compares it with
        // the current version to discard ids saved by another version.
        editor.putInt(encodeKey(context.getString(R.string.app_name)), appVersion);
        editor.apply();
        Log.e("Store regId", "Saving regId on app version " + appVersion);
    }

    /**
     * Any non-zero status counts as unavailable and returns false. The dialog path casts context
     * to Activity, so a non-Activity context throws; the catch logs that, and the method still
     * returns false.
     */
    private boolean checkPlayServices(Context context) {
        boolean valid = true;
        int resultCode = e.a(context);

        if (resultCode != 0) {
            try {
                if (e.a(resultCode)) {
                    e.a(resultCode, (Activity) context, 9000).show();
                }
            } catch (Exception e) {
                Log.e("Error ", e.getMessage() + "");
            }
            valid = false;
        }

        return valid;
    }

    /**
     * Returns "" when nothing is stored or when the stored version differs. The default of
     * Integer.MIN_VALUE does not match 0, the version reported on lookup failure. A returned id is
     * still in encoded form; callers here only test it for emptiness.
     */
    private String getStoredRegId(Context context) {
        final SharedPreferences prefs = getPrefs(context);
        String registrationId = prefs.getString(encodeKey(Config.keys[2]), "");
        if (registrationId.isEmpty()) {
            Log.e("", "Registration not found.");
            return "";
        }

        int registeredVersion = prefs.getInt(encodeKey(context.getString(R.string.app_name)),
                Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.e("getRegistrationId", "App version changed.");
            return "";
        }
        return registrationId;
    }

    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("gcm", Context.MODE_PRIVATE);
    }

    /**
     * Falls back to 0 when the package lookup throws.
     */
    private int getAppVersion(Context context) {
        int getVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context
                    .getPackageName(), 0);
            getVersionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Log.e("Error ", e.getMessage() + "");
        }
        return getVersionCode;
    }

    /**
     * Returns null or empty input unchanged. Otherwise each character becomes its decimal code, so
     * "nid" becomes "110105100".
     */
    protected String encodeKey(String k) {
        String key = k;
        if (k != null && k.length() > 0) {
            char chars[] = key.toCharArray();
            key = "";
            for (int i = 0; i < chars.length; i++) {
                key += charsToCodes(chars[i] + "");
            }
        }
        return key;
    }

    /**
     * Registration starts only when the status check passes and no id is cached for this version.
     * The work runs in RegisterTask, off the calling thread.
     */
    public void registerInBackground(final Context context) {
        if (checkPlayServices(context)) {

            String regid = getStoredRegId(context);

            if (regid.isEmpty()) {
                RegisterTask registerTask = new RegisterTask(this, context);
                registerTask.execute();
            }

        }
    }

    /**
     * Reads the id from TelephonyManager, which returns null when no device id is available; that
     * null is then sent as the parameter value.
     */
    public String getDeviceId(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();

    }


}
