package com.ew.commonlogsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ew.commonlogsdk.core.AppState;

/** SharedPreferences "eevent_sdk" of AppState's context. Values: Boolean, Integer, Long, String. */
public class SpUtil {

    /**
     * AppState's context must be set before any SpUtil call.
     */
    private static SharedPreferences prefs() {
        return AppState.getContext().getSharedPreferences("eevent_sdk", Context.MODE_PRIVATE);
    }

    /** The stored value; when there is none, def is saved (unless null) and returned. */
    public static Object getOrSave(String key, Object def) {
        // Reads through getAll, so a stored value of any type comes back as stored, with no
        // type-specific getter.
        Object value = prefs().getAll().get(key);
        if (value != null) {
            return value;
        }
        if (def != null) {
            put(key, def);
        }
        return def;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its String.valueOf text; for example, Float 1.5 reads
            // back as the String "1.5".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background; the in-memory value is visible at once.
        editor.apply();
    }
}
