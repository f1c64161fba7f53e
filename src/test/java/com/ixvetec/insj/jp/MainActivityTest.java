/*
 * Robolectric tests of MainActivity checked only through side effects: lines logged under the tag
 * Unity (read by unity() and last()), SDKManager log lines, toasts, dialogs and alarms held by the
 * shadow AlarmManager. Most tests call start() to build a resumed activity named GameRoot, because
 * nothing reaches the Unity tag before a name is set. Dialog and login steps post work to the main
 * looper, so tests idle it, directly or through click(), before asserting. SDKManager's paid flag
 * outlives a test, so unpaid() clears it after each one.
 */
package com.ixvetec.insj.jp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;

import com.supersdkintl.openapi.OrderInfo;
import com.supersdkintl.openapi.SDKManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds all three keys that initSuccessAndFailure treats as required; the success answer
     * echoes appId, packetId and env but leaves signKey out.
     */
    private static final String CONFIG = "{\"appId\":\"1001\",\"signKey\":\"k\",\"packetId\":\"2001\",\"env\":1}";
    /**
     * Action of notification alarms when a message names none; the daily alarm in the tests sets
     * its own action, this one with 8 appended.
     */
    private static final String ONCE = "android.intent.action.MY_ALERT_RECEIVER";

    private MainActivity game;

    /**
     * SDKManager is reached through getInstance(), so a paid flag left true here would make pay
     * tests in later methods succeed.
     */
    @After
    public void unpaid() {
        SDKManager.getInstance().setPaidForTest(false);
    }

    @Test
    public void startRegistersHandlersAndCallsSdkOnCreate() throws Exception {
        // Removing the handler first means the alarm checked below can only appear if creating the
        // activity registers the handler again.
        MessageManager.getInstance().removeMsgHandler("G2P_SHOW_NOTIFICATION");
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // SDKManager has no getter for its app field, so reflection reads it to confirm onCreate
        // passed the application context.
        Field app = SDKManager.class.getDeclaredField("app");
        app.setAccessible(true);
        assertSame(game.getApplicationContext(), app.get(SDKManager.getInstance()));
        g2p("G2P_SHOW_NOTIFICATION", "{\"title\":\"t\",\"gamemsg\":\"m\",\"timeleft\":5,\"dayloop\":false}");
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    /**
     * Expects pay("bad") to send nothing while no object is named, and exactly one answer once
     * GameRoot is set.
     */
    @Test
    public void nothingSentBeforeGameObjectNamed() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.init(CONFIG);
        game.pay("bad");
        assertTrue(unity().isEmpty());
        game.setUnityGameObjectName("GameRoot");
        game.pay("bad");
        assertEquals(1, unity().size());
    }

    @Test
    public void initSuccessAndFailure() {
        start();
        game.init(CONFIG);
        assertEquals("GameRoot.onCallbackInitSuccess({\"appId\":\"1001\",\"packetId\":\"2001\",\"env\":1})", last());
        // Each bad config lacks one of appId, signKey and packetId in turn; every one must toast
        // the failure and send nothing, so the Unity count stays at the single success.
        for (String bad : new String[]{"{\"signKey\":\"k\",\"packetId\":\"2001\"}",
                "{\"appId\":\"1001\",\"packetId\":\"2001\"}", "{\"appId\":\"1001\",\"signKey\":\"k\"}"}) {
            // Without the reset, the previous loop's toast would still be the latest one and the
            // assertion could pass without this init toasting.
            ShadowToast.reset();
            game.init(bad);
            assertEquals(bad, "SDK初始化失败", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(1, unity().size());
    }

    /**
     * Login adds one child, a wait view, to the content frame until the dialog's positive button
     * signs in; the answer then carries a 36-character openId of hex digits and dashes, the shape
     * of a UUID.
     */
    @Test
    public void loginShowsWaitViewUntilSignedIn() {
        start();
        game.init(CONFIG);
        game.login();
        idle();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, content.getChildCount());
        assertTrue(last(), last().matches("GameRoot\\.onCallbackLoginSuccess\\(\\{\"openId\":\"[-0-9a-f]{36}\"\\}\\)"));
    }

    /**
     * Covers the negative button (cancel, wait view removed), a logout from the SDK side, and the
     * user center's positive button, which first answers logout and only after up to a second of
     * looper time answers switch-account success.
     */
    @Test
    public void cancelLogoutAndSwitchAccount() {
        start();
        game.init(CONFIG);
        game.login();
        idle();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        assertEquals("GameRoot.onCallbackLoginCanceled()", last());
        assertEquals(0, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());

        SDKManager.getInstance().logout(game);
        idle();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("GameRoot.onCallbackLogout()", last());

        game.enterUserCenter("{}");
        idle();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("GameRoot.onCallbackLogout()", last());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("切换账号成功", ShadowToast.getTextOfLatestToast());
        assertTrue(last(), last().startsWith("GameRoot.onCallbackSwitchAccountSuccess({\"openId\":\""));

        // a logout within the second still reports the switch
        game.enterUserCenter("{}");
        idle();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        SDKManager.getInstance().logout(game);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(last(), last().startsWith("GameRoot.onCallbackSwitchAccountSuccess({\"openId\":\""));
    }

    /**
     * Four cases: unpaid gives code -1 with the channel message, paid echoes orderNo, productId
     * and amount, a parsed order lacking keys gives code -1 naming sign, and unparseable JSON
     * gives code 0.
     */
    @Test
    public void payAnswersFailedPaidOrInvalid() {
        start();
        String order = "{\"orderNo\":\"o1\",\"amount\":\"0.99\",\"productId\":\"gem_60\",\"sign\":\"s\"}";
        game.pay(order);
        assertEquals("GameRoot.onCallbackPayFailed({\"code\":-1,\"msg\":\"未支付: 此处没有支付渠道\"})", last());
        SDKManager.getInstance().setPaidForTest(true);
        game.pay(order);
        assertEquals("GameRoot.onCallbackPaySuccess({\"orderNo\":\"o1\",\"productId\":\"gem_60\",\"amount\":\"0.99\"})", last());
        // This order lacks both orderNo and sign, yet the expected message names only sign.
        game.pay("{\"amount\":\"0.99\",\"productId\":\"gem_60\"}");
        assertEquals("GameRoot.onCallbackPayFailed({\"code\":-1,\"msg\":\"订单参数缺失: sign\"})", last());
        game.pay("not json");
        assertEquals("GameRoot.onCallbackPayFailed({\"code\":0,\"msg\":\"invalid params\"})", last());
    }

    /**
     * Paid mode throughout: a listed product is paid with the order's own fields (o2, 4.99); an
     * order for an unlisted product sends nothing, so the count stays 1; listing only "none"
     * answers a query failure.
     */
    @Test
    public void queryProductListPaysOnlyMatchingProduct() {
        start();
        SDKManager.getInstance().setPaidForTest(true);
        game.queryProductList(Arrays.asList("gem_60", "gem_300"), order("gem_300"));
        assertEquals(Arrays.asList("GameRoot.onCallbackPaySuccess({\"orderNo\":\"o2\",\"productId\":\"gem_300\",\"amount\":\"4.99\"})"), unity());
        game.queryProductList(Arrays.asList("gem_60"), order("gem_300"));
        assertEquals(1, unity().size());
        game.queryProductList(Arrays.asList("none"), order("none"));
        assertEquals("GameRoot.onCallbackQueryProductFail()", last());
    }

    /**
     * Eight calls but six SDKManager lines: reportGameInfo("bad") and the custom event with null
     * data log nothing, while bad custom JSON still logs an empty map. Game info moves serverId
     * and roleId under roleInfo, and each event bundle maps the event name to its value.
     */
    @Test
    public void reportsAndEventsReachSdk() {
        start();
        game.reportGameInfo("{\"eventType\":2,\"extra\":\"x\",\"serverId\":\"s1\",\"roleId\":\"r1\"}");
        game.reportGameInfo("bad");
        game.reportBDCustomEvent("evt", "{\"k\":1}");
        game.reportBDCustomEvent("evt2", "bad");
        game.reportBDCustomEvent("evt3", null);
        game.logAppsFlyerEvent("af", "v");
        game.logFacebookEvent("fb", "v");
        game.logFireBaseEvent("fire", "v");
        List<String> sdk = logs("SDKManager");
        assertEquals(6, sdk.size());
        assertTrue(sdk.get(0), sdk.get(0).matches("reportGameInfo: \\{\"eventType\":2,\"extra\":\"x\",\"roleInfo\":\\{\"serverId\":\"s1\",.*\"roleId\":\"r1\".*"));
        assertEquals("reportBDCustomEvent: evt {k=1}", sdk.get(1));
        assertEquals("reportBDCustomEvent: evt2 {}", sdk.get(2));
        assertEquals("logAppsFlyerEvent: af Bundle[{af=af}]", sdk.get(3));
        assertEquals("logFacebookEvent: fb Bundle[{fb=fb}]", sdk.get(4));
        assertEquals("logFireBaseEvent: fire Bundle[{fire=fire}]", sdk.get(5));
        // Role fields from the user-center JSON must appear in the dialog message, one per line.
        game.enterUserCenter("{\"serverId\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"n\"}");
        idle();
        String msg = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(msg, msg.contains("区服ID: s1\n角色ID: r1\n角色名: n"));
    }

    /**
     * Four messages leave two alarms: the one without a title and the unknown id schedule nothing,
     * and the unknown id is logged. timeleft is in seconds, so 60 gives now + 60000 ms, checked
     * within a 1000 ms margin for the time the calls take.
     */
    @Test
    public void notificationsScheduleCancelAndPost() {
        start();
        long now = System.currentTimeMillis();
        g2p("G2P_SHOW_NOTIFICATION", "{\"title\":\"t\",\"gamemsg\":\"m\",\"timeleft\":60,\"dayloop\":false}");
        g2p("G2P_SHOW_NOTIFICATION", "{\"title\":\"t\",\"gamemsg\":\"d\",\"timeleft\":3600,\"dayloop\":true,"
                + "\"action\":\"android.intent.action.MY_ALERT_RECEIVER8\"}");
        g2p("G2P_SHOW_NOTIFICATION", "{\"gamemsg\":\"m\",\"timeleft\":1,\"dayloop\":false}");
        g2p("G2P_UNKNOWN", "{}");
        assertEquals(2, alarms().getScheduledAlarms().size());
        ScheduledAlarm once = find(ONCE), daily = find(ONCE + "8");
        assertEquals(AlarmManager.RTC_WAKEUP, once.getType());
        assertEquals(now + 60000, once.getTriggerAtMs(), 1000);
        assertEquals(0, once.getIntervalMs());
        assertEquals(now + 3600000, daily.getTriggerAtMs(), 1000);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        // 3000000 s × 1000 = 3,000,000,000 ms, above Integer.MAX_VALUE (2,147,483,647), so this
        // checks the delay is worked out in long.
        g2p("G2P_SHOW_NOTIFICATION", "{\"title\":\"t\",\"gamemsg\":\"m\",\"timeleft\":3000000,\"dayloop\":false}");
        assertEquals(now + 3000000000L, find(ONCE).getTriggerAtMs(), 1000);
        assertTrue(logs("MessageManager").contains("no handler for G2P_UNKNOWN"));

        // The once cleaner must leave the daily alarm in place; the loop cleaner then empties the
        // rest.
        g2p("G2P_CLEAN_NOTIFICATION_ONCE", "");
        assertNull(find(ONCE));
        assertNotNull(find(ONCE + "8"));
        g2p("G2P_CLEAN_NOTIFICATION_LOOP", "");
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        // A last argument of 1 gives a daily repeat and 0 a one-shot; the second call keeps the
        // same action and leaves a single alarm, so it takes the first one's place.
        game.pushSysNotification("t", "p", 30, 1);
        assertEquals(AlarmManager.INTERVAL_DAY, find(ONCE).getIntervalMs());
        game.pushSysNotification("t", "p", 30, 0);
        assertEquals(0, find(ONCE).getIntervalMs());
        assertEquals(1, alarms().getScheduledAlarms().size());

        // Firing the alarm and idling must post one notification whose title is insj rather than
        // the t passed in, with p as its text.
        alarms().fireAlarm(find(ONCE));
        idle();
        List<Notification> posted = shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("insj", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("p", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * Back must only raise the exit dialog; the activity is not finishing after it.
     */
    @Test
    public void backShowsExitDialog() {
        start();
        game.onBackPressed();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        assertFalse(game.isFinishing());
    }

    /**
     * Each call builds a new activity, so state on the activity does not carry over from an
     * earlier test.
     */
    private void start() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.setUnityGameObjectName("GameRoot");
    }

    /**
     * Fixed orderNo o2 and amount 4.99, which queryProductListPaysOnlyMatchingProduct expects to
     * see echoed in the success answer.
     */
    private static OrderInfo order(String productId) {
        OrderInfo o = new OrderInfo();
        o.setOrderNo("o2");
        o.setAmount("4.99");
        o.setProductId(productId);
        o.setSign("s");
        return o;
    }

    private void g2p(String id, String json) {
        game.callPlatformSendMessageG2P(id, json);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Matches on the action of the intent saved in the alarm's PendingIntent; returns null when
     * none matches, which the clean tests use to assert removal.
     */
    private ScheduledAlarm find(String action) {
        for (ScheduledAlarm a : alarms().getScheduledAlarms()) {
            if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) return a;
        }
        return null;
    }

    /**
     * Idles after the click because the dialog callbacks it triggers run on the main looper.
     */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    private static List<String> unity() {
        return logs("Unity");
    }

    /**
     * Gives null rather than throwing when nothing has been sent yet.
     */
    private static String last() {
        List<String> u = unity();
        return u.isEmpty() ? null : u.get(u.size() - 1);
    }
}
