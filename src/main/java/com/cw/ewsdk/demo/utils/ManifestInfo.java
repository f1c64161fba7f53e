/*
 * Both getters fetch the meta-data Bundle again on every call. They fall back to def when that
 * Bundle is null, which happens when there is no meta-data or the package lookup fails.
 */
package com.cw.ewsdk.demo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's meta-data from the manifest; an absent name gives the default.
 */
public class ManifestInfo {

    public static boolean getMetaBoolean(Context context, String name, boolean def) {
        Bundle metaData = getMetaData(context);
        return metaData == null ? def : metaData.getBoolean(name, def);
    }

    public static String getMetaString(Context context, String name, String def) {
        Bundle metaData = getMetaData(context);
        // A key that holds a value of another type, such as a number, also gives def.
        return metaData == null ? def : metaData.getString(name, def);
    }

    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
