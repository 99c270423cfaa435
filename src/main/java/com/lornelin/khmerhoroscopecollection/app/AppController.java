/*
 * Application subclass whose startup fills the static Config.keys table that the push,
 * registration and notification classes later read by index: extra names, request parameter names,
 * a preference key and two URLs taken from string resources.
 */
package com.lornelin.khmerhoroscopecollection.app;

import com.lornelin.khmerhoroscopecollection.R;
import com.lornelin.khmerhoroscopecollection.utils.Config;

public class AppController extends com.a.a.a.a {

    private static AppController instance;

    @Override
    public void onCreate() {

        super.onCreate();

        // The table has 200 slots, but only indices 0 through 8 are filled here, so every other
        // index reads as null.
        Config.keys = new String[200];

        Config.keys[0] = "msg";
        Config.keys[1] = "title";
        Config.keys[2] = "";
        Config.keys[3] = getString(R.string.daily_horoscope_url);
        Config.keys[4] = "nid";
        Config.keys[5] = "did";
        Config.keys[6] = "dos";
        Config.keys[7] = getString(R.string.register_url);
        Config.keys[8] = "notificationIntent";


        // Stored only after Config.keys is filled, so nothing that reads instance can see a
        // half-filled table.
        instance = this;
    }

}
