/*
 * Posts one auto-cancelling notification per received broadcast, using the intent's "title" and
 * "message" extras as title and text and the system info icon.
 */
package com.ixvetec.insj.jp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the alarms MainActivity schedules and posts their notification. Each alarm action has
 * its own notification, so a daily one does not replace another.
 */
public class NotificationReceive extends BroadcastReceiver {

    private static final String CHANNEL_ID = "game_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android 8.0 on a notification needs a channel; the same channel id is passed on
        // every broadcast, so all notifications share one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            // Before 8.0 the builder takes no channel.
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("message"))
                .setAutoCancel(true);
        // The id is the action's hashCode, so a second broadcast with the same action replaces the
        // earlier notification while different actions stack; a null action becomes the string
        // "null" and still gets an id.
        manager.notify(String.valueOf(intent.getAction()).hashCode(), builder.build());
    }
}
