/*
 * Singleton of helpers for starting and finishing activities, reading assets and restarting the
 * app. launchActivity and launchNewTask both pass to launchActivityWithOptions with different
 * flags. restartApp uses launchNewTask and then kills the process. Most failures are swallowed or
 * only logged, so callers get no signal beyond a default return value.
 */
package com.lornelin.khmerhoroscopecollection.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class AppUtils {
    private static AppUtils instance;

    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * On Honeycomb and later, isMakeTaskNew adds NEW_TASK and CLEAR_TASK so the target starts a
     * fresh task. Older versions take their intent from android.support.v4.a.e.a.
     */
    private void launchActivityWithOptions(Context context, Class<?> cls
            , HashMap mapData,
                                           boolean isMakeTaskNew
            , boolean isClearTop) {
        try {
            Intent intent = null;

            if (isMakeTaskNew) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    intent = new Intent(context, cls);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                            .FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent = android.support.v4.a.e.a(new ComponentName(context, cls));
                }
            } else {
                intent = new Intent(context, cls);
            }

            // setFlags replaces every flag set above, so isClearTop together with isMakeTaskNew
            // would drop NEW_TASK and CLEAR_TASK. The calling activity is finished before the new
            // one starts. No caller here passes true for isClearTop.
            if (isClearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                ((Activity) context).finish();
            }

            // The map is put as a Serializable extra under the name "map".
            if (mapData != null) {
                intent.putExtra("map", mapData);
            }

            // The transition call casts context to Activity. For any other context, the activity
            // has already started and the ClassCastException is swallowed.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        } catch (Exception e) {

        }

    }

    /**
     * Returns 0 if the package lookup throws.
     */
    public int getVersionCode(Context context) {
        int getVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            getVersionCode = packageInfo.versionCode;
        } catch (Exception e) {

        }
        return getVersionCode;
    }

    /**
     * Lines are joined with no separators, so an asset holding "a" and "b" on two lines reads back
     * as "ab". On an exception, the text read so far is returned; that is "" if the open fails.
     */
    public String readAsset(Context context, String fileName) {
        StringBuilder returnString = null;
        try {

            returnString = new StringBuilder();
            InputStream fIn = null;
            InputStreamReader isr = null;
            BufferedReader input = null;
            fIn = context.getAssets().open(fileName);
            isr = new InputStreamReader(fIn, "UTF-8");
            input = new BufferedReader(isr);
            String line = "";
            while ((line = input.readLine()) != null) {
                returnString.append(line);
            }
            input.close();


        } catch (Exception e) {
            Log.e("Err: ", e.getMessage() + "");
        }
        return returnString != null ? returnString.toString() : "";
    }

    /**
     * Starts the activity in the current task with no extras.
     */
    public void launchActivity(Context context, Class<?> cls) {
        launchActivity(context, cls, null);
    }

    public void launchActivity(Context context, Class<?> cls, HashMap mapData) {
        launchActivityWithOptions(context, cls, mapData, false, false);
    }


    /**
     * Finishes the activity with a fade transition. A non-Activity context throws, and that is
     * swallowed.
     */
    public void finishActivity(Context context){
        try {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim
                    .fade_out);
        } catch (Exception e) {

        }
    }

    /**
     * Starts the target as the root of a cleared task with no extras.
     */
    public void launchNewTask(Context context, Class<?> cls) {
        launchActivityWithOptions(context, cls, null, true, false);
    }


    /**
     * The new task is requested before the process is killed, so the system starts the activity in
     * a fresh process. System.exit is a second way to stop if killProcess returns.
     */
    public void restartApp(Context context, Class<?> cls) {
        try {
            launchNewTask(context, cls);

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {

        }

    }

}
