/*
 * Drives the demo main screen under Robolectric and checks what it does from start to finish: the
 * info panel, the parameter presets and the init.txt override, SDK init and login, account switch
 * and logout, re-entry intents, the tap guard, back handling and the funnel events it records.
 * Each test builds the activity with start(), then works it through tap(), which moves the shadow
 * clock 600 ms forward and idles the main looper so that posted work and dialogs settle before the
 * assertions. Event checks read the RecordStore for appkey demo-appkey. They first mark the
 * highest id so that only records written afterwards count, then poll, because a record may be
 * stored after the triggering call returns. The static openId and the init.txt file both outlive a
 * single test, so tearDown resets both.
 */
package com.cw.ewsdk.demo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.cw.ewsdk.demo.utils.GameUtils;
import com.ew.commonlogsdk.bean.EventRecord;
import com.ew.commonlogsdk.bean.SdkConfig;
import com.ew.commonlogsdk.core.RecordStore;
import com.supersdkintl.open.ErrorInfo;
import com.supersdkintl.openapi.LoginCallbackV2;
import com.supersdkintl.openapi.RoleInfo;
import com.supersdkintl.openapi.SDKManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main screen jobs. The app package is instrumented so that its System.currentTimeMillis
 * (the 500 ms tap guard) follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cw.ewsdk.demo")
public class EwMainActivityTest {

    /**
     * Kept so that tests can deliver newIntent to the same running activity; main is the instance
     * it built.
     */
    private ActivityController<EwMainActivity> controller;
    private EwMainActivity main;

    @After
    public void tearDown() {
        // openId is static and survives into the next test. Left set, a later test would start
        // logged in, and intents with extras would open the game screen.
        EwMainActivity.openId = "";
        // Deleted so that the DIY preset in a later test finds no file and keeps its unlocked,
        // unchanged fields.
        initTxt().delete();
    }

    @Test
    public void appStartSetsUpLoggingAndReportsLaunch() throws Exception {
        // No activity is started here: the event core and both log lines come from application
        // start-up.
        assertNotNull(GameUtils.getEventCore());
        // get(0) is the first line under this tag, so the appkey line must be the first thing
        // logged there.
        assertTrue(ShadowLog.getLogsForTag("Demo_GameUtils").get(0).msg.contains("appkey = demo-appkey"));
        assertEquals("reportGameEvent 1000 应用启动", ShadowLog.getLogsForTag("Demo_AppUtils").get(0).msg);
        // A mark of 0 accepts every stored record, so the launch event may be any row.
        awaitEvents(0, "1000 应用启动");
    }

    @Test
    public void infoPanelShowsAppAndSigningFacts() throws Exception {
        byte[] cert = {1, 2, 3, 4, 5};
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.ixvetec.insj.jp");
        // A fixed five-byte certificate is planted before start so that the panel's digests can be
        // predicted.
        info.signatures = new Signature[]{new Signature(cert)};
        start();
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(cert);
        // One "label, tab, value" per line. Digests are uppercase hex pairs joined by colons, as
        // produced by hex(), and the Base64 line encodes the same SHA-1 bytes with no line wraps.
        // SDK_INT depends on the Robolectric SDK in use, so it is read at run time.
        assertEquals("应用名称:\tinsj\n应用包名:\tcom.ixvetec.insj.jp\n版本号:\t1\n版本名:\t1.0.0\nTarget:\t34\n"
                        + "系统API版本:\t" + Build.VERSION.SDK_INT + "\n签名MD5:\t" + hex(MessageDigest.getInstance("MD5").digest(cert))
                        + "\n签名SHA1:\t" + hex(sha1) + "\n签名SHA1_Base64:\t" + Base64.encodeToString(sha1, Base64.NO_WRAP),
                text(R.id.info_tv));
    }

    @Test
    public void presetsFillAndLockFieldsAndDiyReadsInitTxt() throws Exception {
        start();
        // The default preset fills the port values and locks the fields.
        assertFields("YOUR_APP_ID", "YOUR_SIGN_KEY", "YOUR_PACKET_ID", false);
        tap(R.id.appId_land_rb);
        assertFields("YOUR_LAND_APP_ID", "YOUR_LAND_SIGN_KEY", "YOUR_PACKET_ID", false);
        // no init.txt: unlocked, texts kept
        tap(R.id.appId_diy_rb);
        // With no init.txt, DIY only unlocks the fields; the land values set by the previous tap
        // remain.
        assertFields("YOUR_LAND_APP_ID", "YOUR_LAND_SIGN_KEY", "YOUR_PACKET_ID", true);
        // a blank line keeps the field's text
        writeInitTxt("diyApp\n \ndiyPacket\n");
        // Tapping another preset first reloads that preset's values, so the DIY tap after it reads
        // the file afresh. signKey therefore shows the port value, because the blank second line
        // leaves it alone.
        tap(R.id.appId_port_rb);
        tap(R.id.appId_diy_rb);
        assertFields("diyApp", "YOUR_SIGN_KEY", "diyPacket", true);
        // fewer lines fill fewer fields
        writeInitTxt("onlyApp");
        // A one-line file overrides appId only, so signKey and packetId keep the land values.
        tap(R.id.appId_land_rb);
        tap(R.id.appId_diy_rb);
        assertFields("onlyApp", "YOUR_LAND_SIGN_KEY", "YOUR_PACKET_ID", true);
    }

    @Test
    public void testEnvironmentReachesSdkInit() throws Exception {
        start();
        tap(R.id.enviroment_test_rb);
        tap(R.id.init_btn);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("测试环境:\nappId = YOUR_APP_ID"));
        // The test radio stores env 0, while the default formal environment stores 1 (see the next
        // test).
        assertEquals(0, SDKManager.getInstance().getDataInfo().getInt("env"));
    }

    @Test
    public void initSuccessLocksOptionsAndAutoLogins() throws Exception {
        start();
        // Auto login is ticked before init, so a successful init goes straight to the SDK login
        // dialog, whose title the last line checks.
        tap(R.id.auto_login_cb);
        tap(R.id.init_btn);
        assertEquals("正式环境:\nappId = YOUR_APP_ID\nsignKey = YOUR_SIGN_KEY\npacketId = YOUR_PACKET_ID",
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, SDKManager.getInstance().getDataInfo().getInt("env"));
        // The loading dialog is still among the shown dialogs; isShowing false means it was
        // dismissed once init finished.
        assertFalse(loading().isShowing());
        assertEquals(View.GONE, view(R.id.init_btn).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.login_btn).getVisibility());
        // After init these options stop taking clicks, so the init parameters can no longer
        // change.
        for (int id : new int[]{R.id.appId_land_rb, R.id.appId_diy_rb, R.id.enviroment_test_rb, R.id.auto_login_cb}) {
            assertFalse(view(id).isClickable());
        }
        assertFalse(view(R.id.appId_et).isEnabled());
        assertEquals("登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void initFailureShowsErrorAndReenablesInit() {
        start();
        tap(R.id.appId_diy_rb);
        // A whitespace-only appId counts as missing, as the empty ones do. The message names
        // appId, signKey and packetId in that order.
        setText(R.id.appId_et, "  ");
        setText(R.id.signkey_et, "");
        setText(R.id.packetId_et, "");
        tap(R.id.init_btn);
        assertFalse(loading().isShowing());
        assertEquals("初始化参数缺失: appId, signKey, packetId",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The init button is enabled again so init can be retried, and login stays hidden.
        assertTrue(view(R.id.init_btn).isEnabled());
        assertEquals(View.GONE, view(R.id.login_btn).getVisibility());
    }

    @Test
    public void loginRefusedBeforeInitThenOpensGameScreen() throws Exception {
        start();
        // Before init a login tap only shows a toast; no SDK dialog opens.
        tap(R.id.login_btn);
        assertEquals("请先初始化SDK...", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The mark is taken before login so that only records from this login count.
        long mark = lastEventId();
        login();
        assertTrue(view(R.id.login_btn).isEnabled());
        awaitEvents(mark, "1800 账号登录完成", "1900 获取区服列表", "2000 区服列表加载完成");
    }

    @Test
    public void loginCancelAndFailureToast() throws Exception {
        start();
        tap(R.id.init_btn);
        tap(R.id.login_btn);
        // The button stays disabled while the SDK login dialog is open; the negative button
        // cancels.
        assertFalse(view(R.id.login_btn).isEnabled());
        sdkButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        assertTrue(view(R.id.login_btn).isEnabled());
        // the stand-in has no failing sign-in after init: play the SDK's failure answer
        tap(R.id.login_btn);
        // The SDK singleton holds the login callback in the private field loginCallback.
        // Reflection reads it so that a failure can be delivered to the screen directly.
        Field f = SDKManager.class.getDeclaredField("loginCallback");
        f.setAccessible(true);
        ((LoginCallbackV2) f.get(SDKManager.getInstance())).onLoginFailed(new ErrorInfo(-1, "网络错误"));
        // The toast puts the ErrorInfo message after a fixed prefix.
        assertEquals("登录失败: 网络错误", ShadowToast.getTextOfLatestToast());
        assertTrue(view(R.id.login_btn).isEnabled());
    }

    @Test
    public void switchAccountReopensGameScreenAndLogoutClosesIt() throws Exception {
        start();
        String first = login();
        EwGameActivity game = game(first);
        long mark = lastEventId();
        // Opens the user center from the game screen; the positive button switches account.
        SDKManager.getInstance().enterUserCenter(game, new RoleInfo());
        sdkButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("切换账号成功", ShadowToast.getTextOfLatestToast());
        // The old game screen finishes at once, but the new one opens only after a delay: nothing
        // has started at 900 ms and it has started by 1000 ms, so the delay falls in between.
        assertTrue(game.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        String second = gameUser();
        // A fresh login produces a different openId.
        assertNotEquals(first, second);
        awaitEvents(mark, "1800 账号登录完成", "1900 获取区服列表", "2000 区服列表加载完成");

        game = game(second);
        // Logging out from the game screen shows a toast, finishes that screen and clears the
        // static openId.
        SDKManager.getInstance().logout(game);
        idle();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(game.isFinishing());
        assertEquals("", EwMainActivity.openId);
        // logged out: re-entry with extras opens nothing
        controller.newIntent(new Intent().putExtra("k", "v"));
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void intentWithExtrasReopensGameScreenWhenLoggedIn() {
        EwMainActivity.openId = "u1";
        // A preset openId counts as logged in, so building the screen with extras opens the game
        // screen right away.
        main = Robolectric.buildActivity(EwMainActivity.class, new Intent().putExtra("k", "v")).setup().get();
        idle();
        assertEquals("u1", gameUser());
        // No extras at launch means nothing opens. newIntent with no extras also opens nothing;
        // only the one with extras reopens the game screen.
        controller = Robolectric.buildActivity(EwMainActivity.class).setup();
        main = controller.get();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        controller.newIntent(new Intent());
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        controller.newIntent(new Intent().putExtra("k", "v"));
        idle();
        assertEquals("u1", gameUser());
    }

    @Test
    public void tapsWithin500msAreDropped() {
        start();
        // The first tap is accepted and shows the "init first" toast, making the count 1.
        tap(R.id.login_btn);
        assertEquals(1, ShadowToast.shownToastCount());
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        // Only 499 ms after the accepted tap, so this click is dropped and no toast is added.
        view(R.id.login_btn).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // measured from the last accepted tap, not from the dropped one
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        // Exactly 500 ms after the accepted tap: the guard lets a 500 ms gap through, and the init
        // toast makes the count 2.
        view(R.id.init_btn).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void backGoesToSdkThenShowsExitDialog() {
        start();
        main.onBackPressed();
        // Idling lets the posted dialog appear; the checks cover its title, message and positive
        // button text.
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void mainScreenReportsFunnelEvents() throws Exception {
        // The mark is taken before start, so only this launch's funnel events count. Their order
        // is not checked, because awaitEvents compares sets.
        long mark = lastEventId();
        start();
        awaitEvents(mark, "1100 开始解压缩", "1200 解压缩完成", "1300 开始检查更新", "1400 检查更新完成",
                "1500 初始化完成", "1600 SDK开始加载", "1700 SDK加载完成");
    }

    // ---- helpers ----

    private void start() {
        // setup() takes the activity through create, start and resume; idle() then runs whatever
        // those steps posted.
        controller = Robolectric.buildActivity(EwMainActivity.class).setup();
        main = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** A tap well after the previous one, so the 500 ms guard lets it through. */
    private void tap(int id) {
        // 600 ms is past the 500 ms guard whatever the previous tap was.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view(id).performClick();
        idle();
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void setText(int id, String s) {
        ((TextView) view(id)).setText(s);
    }

    private void assertFields(String appId, String signKey, String packetId, boolean enabled) {
        assertEquals(appId, text(R.id.appId_et));
        assertEquals(signKey, text(R.id.signkey_et));
        assertEquals(packetId, text(R.id.packetId_et));
        // Only appId and packetId are checked for being enabled; signKey's state is not asserted.
        assertEquals(enabled, view(R.id.appId_et).isEnabled());
        assertEquals(enabled, view(R.id.packetId_et).isEnabled());
    }

    private static void sdkButton(int which) {
        // Presses a button on the most recent alert dialog (the SDK's login or user center
        // dialog), then idles so its callbacks run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    private static Dialog loading() {
        // Returns the first ProgressDialog that was ever shown and fails the test if there was
        // none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) return d;
        }
        throw new AssertionError("no loading dialog");
    }

    /** Init, login as guest; asserts the game screen was opened with the OpenId and returns it. */
    private String login() {
        // The positive button on the SDK login dialog signs in as a guest.
        tap(R.id.init_btn);
        tap(R.id.login_btn);
        sdkButton(DialogInterface.BUTTON_POSITIVE);
        String user = gameUser();
        assertEquals(EwMainActivity.openId, user);
        assertFalse(user.isEmpty());
        return user;
    }

    /** The "User" extra of the game screen that the main screen just started. */
    private String gameUser() {
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EwGameActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("User");
    }

    private EwGameActivity game(String openId) {
        EwGameActivity game = Robolectric.buildActivity(EwGameActivity.class,
                new Intent().putExtra("User", openId)).setup().get();
        idle();
        return game;
    }

    private static File initTxt() {
        // A path under external storage that the DIY preset reads.
        return new File(Environment.getExternalStorageDirectory(), "EwanIn/test/init.txt");
    }

    private static void writeInitTxt(String s) throws Exception {
        // Creates the EwanIn/test folders if needed; each write replaces the whole earlier
        // content.
        initTxt().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(initTxt())) {
            out.write(s.getBytes("UTF-8"));
        }
    }

    private static RecordStore store() {
        SdkConfig config = new SdkConfig();
        config.setAppkey("demo-appkey");
        // Uses the same appkey the app logs at start-up, so it reads the store the app writes to.
        return RecordStore.getInstance(RuntimeEnvironment.getApplication(), config);
    }

    private static long lastEventId() throws Exception {
        long max = 0;
        // Highest id among unreported records, or 0 when the store is empty.
        for (EventRecord r : store().queryUnreported(null)) max = Math.max(max, r.getId());
        return max;
    }

    /** Waits (up to 10 s) until records after the mark hold each "code desc". */
    private static void awaitEvents(long mark, String... expected) throws Exception {
        // seen builds up across polls. Each entry is "action desc", for example "1000 应用启动";
        // records without ev_extend are skipped. 200 rounds of 50 ms give about 10 s.
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            for (EventRecord r : store().queryUnreported(null)) {
                JSONObject json = r.getJson();
                if (r.getId() > mark && json.has("ev_extend")) {
                    seen.add(json.getString("ev_action") + " " + json.getJSONObject("ev_extend").getString("desc"));
                }
            }
            if (seen.containsAll(Arrays.asList(expected))) return;
            Thread.sleep(50);
        }
        // The failure lists every pair that was seen, to show what did arrive.
        fail("events " + seen);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Puts a colon before every byte except the first; %02X pads to two digits, so 10 gives
        // "0A" and -1 gives "FF".
        for (byte b : bytes) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
        return sb.toString();
    }
}
