/*
 * Static holders: keys is the index-addressed table filled in AppController.onCreate, and adClosed
 * is a global flag.
 */
package com.lornelin.khmerhoroscopecollection.utils;

public class Config {

    public static String[] keys;
    public static boolean adClosed;



}
