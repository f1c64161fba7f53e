/*
 * Shows a toast from any thread, posting the work to the main looper when called off the main
 * thread.
 */
package com.ixvetec.insj.jp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    public static void show(final Context context, final String msg) {

        // Defaults to the long duration.
        toastInner(context, msg, true);

    }

    public static void show(final Context context, final String msg, final boolean isToastLong) {

        toastInner(context, msg, isToastLong);

    }


    private static void toastInner(final Context context, final String msg, final boolean isToastLong) {
        // A null context or message is ignored silently.
        if ((null != context) && (msg != null)) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                Toast.makeText(context, msg, isToastLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)
                        .show();

            } else {
                // Off the main thread the toast is posted to the main thread's handler and shown
                // later, not before this method returns.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        Toast.makeText(context, msg, isToastLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }
        }
    }

}
