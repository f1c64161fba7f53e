/*
 * Drives MainActivity through one session as a game engine would: name the receiving object, init,
 * log in, pay, then request a notification. Each step echoes the engine's call through engine()
 * and then makes the same call on the activity, so the output pairs each request with whatever it
 * prints. The main looper is idled after login and after the click so posted work runs before the
 * next step.
 */
package com.ixvetec.insj.jp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game bridge (not a test: run it with -Dtest=GameBridgeStart). A short example plays
 * the game engine's part; the UnitySendMessage stand-in prints each answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeStart {

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume, so each bridge call below
        // reaches a running activity.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

        engine("setUnityGameObjectName(\"GameRoot\")");
        game.setUnityGameObjectName("GameRoot");

        String config = "{\"appId\":\"1001\",\"signKey\":\"demo-sign-key\",\"packetId\":\"2001\",\"env\":0}";
        engine("init(" + config + ")");
        game.init(config);

        engine("login()");
        game.login();
        // Login posts its dialog to the main looper; it only shows after this idle, and the next
        // lines click whatever dialog was shown last.
        shadowOf(getMainLooper()).idle();
        System.out.println("player: taps 游客登录 in the sign-in dialog");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        String order = "{\"orderNo\":\"order-1\",\"amount\":\"0.99\",\"currency\":\"USD\",\"productId\":\"gem_60\","
                + "\"productName\":\"60钻石\",\"sign\":\"0a1b2c\",\"serverId\":\"1\",\"roleId\":\"r1\"}";
        engine("pay(" + order + ")");
        game.pay(order);

        String notification = "{\"title\":\"体力\",\"gamemsg\":\"体力已回满\",\"timeleft\":60,\"dayloop\":false}";
        engine("callPlatformSendMessageG2P(\"G2P_SHOW_NOTIFICATION\", " + notification + ")");
        game.callPlatformSendMessageG2P("G2P_SHOW_NOTIFICATION", notification);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The delay is (trigger − now) / 1000 in integer division, so a 60 s request can print 59
        // once a millisecond has passed.
        System.out.println("alarm set: " + shadowOf(alarm.operation).getSavedIntent().getAction()
                + " in " + (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 1000 + " s");
    }

    private static void engine(String call) {
        System.out.println("engine: " + call);
    }
}
