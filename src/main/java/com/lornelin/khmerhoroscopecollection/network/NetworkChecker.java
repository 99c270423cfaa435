/*
 * Reports whether the device has a connected active network, using ConnectivityManager.
 */
package com.lornelin.khmerhoroscopecollection.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A null active network counts as unavailable, and so does one that exists but is not yet
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
