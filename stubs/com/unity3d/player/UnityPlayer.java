/* Stand-in for the Unity engine's UnityPlayer: messages to the game's scripts are only written out. */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    private static final String TAG = "Unity";

    /** Logs (tag "Unity") and prints "gameObject.method(arg)". */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        // Unity would call the named method on that GameObject; this only logs.
        String msg = gameObject + "." + method + "(" + arg + ")";
        Log.i(TAG, msg);
        System.out.println(msg);
    }
}
