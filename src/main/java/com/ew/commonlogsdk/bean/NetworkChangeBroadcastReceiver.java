/*
 * On each connectivity broadcast, asks ConnectivityManager for the active network and calls
 * exactly one listener method. It calls onNetworkAvailable when a network exists and is connected,
 * and onNetworkUnavailable otherwise.
 */
package com.ew.commonlogsdk.bean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Registered for CONNECTIVITY_ACTION; tells the listener whether a network is connected. */
public class NetworkChangeBroadcastReceiver extends BroadcastReceiver {

    public interface Listener {
        void onNetworkAvailable();

        void onNetworkUnavailable();
    }

    private final Listener listener;

    public NetworkChangeBroadcastReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when the device has no active network; that case falls to the unavailable
        // branch, as does a network that exists but is not connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            listener.onNetworkAvailable();
        } else {
            listener.onNetworkUnavailable();
        }
    }
}
