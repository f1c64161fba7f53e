/*
 * Writes debug logs only while one static switch is on; the switch stays off until enableLog(true)
 * is called. Tags get the prefix "Demo_".
 */
package com.cw.ewsdk.demo.utils;

import android.util.Log;

public class LogUtils {

    private static boolean enabled;

    public static String makeLogTag(String name) {
        return "Demo_" + name;
    }

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
