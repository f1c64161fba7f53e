/*
 * Thin logcat wrappers; unlike the EEvent LogUtil, LOGD prints with no debuggable check.
 */
package com.ixvetec.insj.jp.util;

import android.util.Log;

public class LogUtil {

    public static void LOGD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void LOGE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
