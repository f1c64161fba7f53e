/*
 * Application subclass that installs MultiDex during attachBaseContext only when the manifest
 * meta-data ENABLE_MULTI_DEX is true, defaulting to false. Once created, it turns logging on,
 * initialises GameUtils with this context and reports the app-start event, code 1000.
 */
package com.cw.ewsdk.demo;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.cw.ewsdk.demo.utils.AppUtils;
import com.cw.ewsdk.demo.utils.GameUtils;
import com.cw.ewsdk.demo.utils.LogUtils;
import com.cw.ewsdk.demo.utils.ManifestInfo;
import com.ew.intl.EwApp;

public class GameApp extends EwApp {

    private static final String TAG = LogUtils.makeLogTag("GameApp");

    @Override
    protected void attachBaseContext(Context base) {
        // The parent's attachBaseContext runs first, so the meta-data lookup has a base context to
        // read from.
        super.attachBaseContext(base);
        boolean enable = ManifestInfo.getMetaBoolean(this, "ENABLE_MULTI_DEX", false);
        if (enable) {
            MultiDex.install(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initEvents();
        // 应用启动
        AppUtils.reportGameEvent(getApplicationContext(), 1000, "应用启动");
    }

    private void initEvents() {
        LogUtils.enableLog(true);
        GameUtils.init(this);

    }

}
