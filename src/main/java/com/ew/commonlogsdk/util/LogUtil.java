/*
 * Logcat helper whose debug output is switched by the app's debuggable flag, read once in init;
 * tags get the EEvent_ prefix.
 */
package com.ew.commonlogsdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class LogUtil {
    /**
     * False until init runs, so any debug call made before init prints nothing.
     */
    private static boolean debug;

    public static String createTag(String name) {
        return "EEvent_" + name;
    }

    /** Debug lines are printed only when the app is debuggable. */
    public static void init(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
