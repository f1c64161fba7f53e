/*
 * Holds the application context statically after init, so it outlives any activity passed in; it
 * is null before init.
 */
package com.ew.commonlogsdk.core;

import android.content.Context;

public class AppState {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
