package com.ew.commonlogsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceUtil {

    public interface OnFinishListener {
        void finish();
    }

    /**
     * Every read and write holds this map's lock, so a reader sees either the old set of facts or
     * the new one, never a half-filled map.
     */
    private static final Map<String, Object> facts = new HashMap<>();

    /** ANDROID_ID when there is one, else a UUID saved once in SpUtil. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            // getOrSave keeps the first UUID stored, so this fallback id stays the same across
            // calls and restarts; any later random UUID made here is dropped.
            id = (String) SpUtil.getOrSave("did", UUID.randomUUID().toString());
        }
        return id;
    }

    /** Gathers the device and app facts, then calls listener.finish() on this thread. */
    public static void init(Context context, OnFinishListener listener) {
        // Built in a local map and swapped in under the lock, so the facts are never seen half
        // built.
        Map<String, Object> map = new HashMap<>();
        map.put("did", getDeviceId(context));
        map.put("brand", Build.MANUFACTURER);
        map.put("model", Build.MODEL);
        map.put("os", "android");
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("sdk_int", Build.VERSION.SDK_INT);
        map.put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            map.put("app_version", info.versionName);
            map.put("app_version_code", info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // no app version
        }
        synchronized (facts) {
            facts.clear();
            facts.putAll(map);
        }
        // Called after the swap, so getFacts inside finish already returns the new facts.
        listener.finish();
    }

    /** A copy of the facts gathered by init (empty before it). */
    public static Map<String, Object> getFacts() {
        synchronized (facts) {
            return new HashMap<>(facts);
        }
    }
}
