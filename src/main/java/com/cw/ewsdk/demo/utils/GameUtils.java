/*
 * Holds process-wide state that init sets up: a Handler on the main looper, and the event
 * library's EventCore built from the manifest meta-data. init must run before getEventCore or
 * runOnUiThread is used, because both fields stay null until then.
 */
package com.cw.ewsdk.demo.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.cw.ewsdk.demo.BuildConfig;
import com.ew.commonlogsdk.core.EventCore;
import com.ew.commonlogsdk.open.EEventInitConfig;
import com.ew.commonlogsdk.open.EEventInstanceConfig;

/**
 * Set up once by GameApp: the main-thread handler and the event library's core, made from the
 * manifest meta-data EEvent_APPKEY, EEvent_APPSEC and EEvent_HOST.
 */
public class GameUtils {

    private static final String TAG = LogUtils.makeLogTag("GameUtils");

    private static Handler sMainHandler;
    private static EventCore sEventCore;

    public static void init(Application app) {
        sMainHandler = new Handler(Looper.getMainLooper());
        String appkey = ManifestInfo.getMetaString(app, "EEvent_APPKEY", "");
        String appsec = ManifestInfo.getMetaString(app, "EEvent_APPSEC", "");
        String host = ManifestInfo.getMetaString(app, "EEvent_HOST", "");
        LogUtils.d(TAG, "init event core, appkey = " + appkey + ", host = " + host);
        // Meta-data entries that are missing become empty strings, so the core is still created.
        sEventCore = EventCore.getInstance(app, new EEventInstanceConfig(appkey, appsec, host));
        // Launch is reported to the core before init gives it the build's version name and the
        // package name as main channel.
        sEventCore.onAppLaunch();
        EEventInitConfig config = new EEventInitConfig();
        config.setVersion(BuildConfig.VERSION_NAME);
        config.setMainChannel(app.getPackageName());
        sEventCore.init(config);
    }

    public static EventCore getEventCore() {
        return sEventCore;
    }

    public static void runOnUiThread(Runnable runnable) {
        sMainHandler.post(runnable);
    }
}
