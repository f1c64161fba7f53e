/*
 * Builds a signed-in game screen before each test, then drives its widgets by id and checks
 * results through Robolectric shadows: the newest dialog message, the newest toast, started
 * intents, the "ew_demo" SharedPreferences and the lines SDKManager logs. The click and open
 * helpers idle the main looper afterwards so posted UI work has run before assertions; set only
 * changes text. State shared across screens lives in the static EwMainActivity.openId and the
 * SDKManager singleton, whose paid flag unpaid resets after each test.
 */
package com.cw.ewsdk.demo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.supersdkintl.openapi.SDKManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The demo's game screen, reached as the app does: init, login, guest sign-in in the SDK stand-in's
 * dialog, then the intent the main screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public class EwGameActivityTest {

    /**
     * Intent the main screen started; open reuses it so a reopened game screen gets the same
     * extras.
     */
    private Intent intent;
    /**
     * Screen under test, replaced when a test reopens it.
     */
    private EwGameActivity game;

    @Before
    public void openGameScreen() throws Exception {
        // setup runs create, start, resume and makes the activity visible.
        EwMainActivity main = Robolectric.buildActivity(EwMainActivity.class).setup().get();
        // Login needs init first, so init is tapped and idled before any login tap.
        main.findViewById(R.id.init_btn).performClick();
        idle();
        // The main screen drops taps within 500 ms of the last one, on the real clock (the app's
        // System.currentTimeMillis is not Robolectric's): tap login until one gets through.
        View login = main.findViewById(R.id.login_btn);
        // At most 200 tries 50 ms apart, about 10 seconds; the loop ends once the login button
        // turns disabled, taken as the sign that a tap was accepted.
        for (int i = 0; i < 200 && login.isEnabled(); i++) {
            Thread.sleep(50);
            login.performClick();
            idle();
        }
        // Accepts guest sign-in in the SDK's dialog, which completes login and makes the main
        // screen start the game screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // getNextStartedActivity consumes the recorded intent, so it is kept in a field for
        // reopening.
        intent = shadowOf(main).getNextStartedActivity();
        game = open();
    }

    @After
    public void unpaid() {
        // The paid flag lives on the singleton, so it is reset after every test or a paid state
        // would carry into the next one.
        SDKManager.getInstance().setPaidForTest(false);
    }

    @Test
    public void showsOpenIdAndAdId() {
        // openId was filled by the login in setup and must not be empty.
        assertFalse(EwMainActivity.openId.isEmpty());
        // Both labels are rebuilt from the same sources, openId and the SDK's ad id.
        assertEquals("OpenId: " + EwMainActivity.openId, text(R.id.user_tv));
        assertEquals("AdId: " + SDKManager.getInstance().getAdId(), text(R.id.ad_id_tv));
    }

    @Test
    public void restoresSavedAppKeyProductListAndSpecialItem() {
        fillOrder("1", "p1", "key-1", "s1");
        // The pay click saves the AppKey, the query saves the product list and the reward request
        // saves the item; reopening then checks each is read back into its field.
        click(R.id.pay_btn);
        set(R.id.product_list_et, "gem_60");
        click(R.id.query_product_btn);
        set(R.id.pre_registration_reward_et, "pre_1");
        click(R.id.get_pre_registration_reward_btn);
        // A fresh activity from the same intent, so the values can only come from storage.
        game = open();
        assertEquals("key-1", text(R.id.app_key_et));
        assertEquals("gem_60", text(R.id.product_list_et));
        assertEquals("pre_1", text(R.id.pre_registration_reward_et));
    }

    @Test
    public void queriesProductsAtOpenAndOnDemand() {
        // The first dialog comes from the product query the screen runs when it opens.
        String atOpen = message();
        // Each product is shown as its id in brackets followed by its JSON.
        assertTrue(atOpen, atOpen.contains("【gem_60】{\"productId\":\"gem_60\",\"price\":\"0.99\""));
        assertTrue(atOpen.contains("【gem_300】") && atOpen.contains("【gem_980】"));
        // One pay button per catalog product; gem_300 comes first because ids compare as strings.
        assertEquals(3, payButtons().size());
        assertTrue(payButtons().get(0).startsWith("ProductId: gem_300\nPrice: 4.99\nCurrency: USD\n"));

        set(R.id.product_list_et, "gem_980");
        click(R.id.query_product_btn);
        assertTrue(message().startsWith("【gem_980】{"));
        set(R.id.product_list_et, "nope");
        click(R.id.query_product_btn);
        // An id the catalog does not know fails with one message.
        assertEquals("查询失败或没有商品", message());
        set(R.id.product_list_et, ",");
        click(R.id.query_product_btn);
        // A list of only a comma splits into no ids and gets a different message from the unknown
        // id.
        assertEquals("查询失败：商品ID列表为空", message());

        click(R.id.clear_product_list_btn);
        assertEquals("", text(R.id.product_list_et));
    }

    @Test
    public void customPayShowsResultAndSavesAppKey() {
        fillOrder("0.99", "gem_60", "key-1", "s1");
        click(R.id.pay_btn);
        // The order fails while unpaid, yet the AppKey is already saved.
        assertEquals("充值失败: 未支付: 此处没有支付渠道", ShadowToast.getTextOfLatestToast());
        assertEquals("key-1", game.getSharedPreferences("ew_demo", 0).getString("AppKey", null));
        // Setting the paid flag makes the same order succeed.
        SDKManager.getInstance().setPaidForTest(true);
        click(R.id.pay_btn);
        assertEquals("充值完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productButtonPaysForItsProduct() throws Exception {
        fillOrder("", "", "key-1", "s1");
        ((ViewGroup) game.findViewById(R.id.pay_btn_group)).getChildAt(1).performClick();
        idle();
        // Tapping a product button copies its price and id into the order fields before paying.
        assertEquals("0.99", text(R.id.price_et));
        assertEquals("gem_60", text(R.id.product_id_et));
        // Read back from SDKManager's pay log line, so the fields show what the SDK received.
        JSONObject order = lastOrder();
        assertEquals("gem_60", order.getString("productId"));
        assertEquals("0.99", order.getString("amount"));
        // The product name comes from the catalog entry, not from an order field.
        assertEquals("60钻石", order.getString("productName"));
        assertEquals("充值失败: 未支付: 此处没有支付渠道", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchAccountSignsOutAndClosesScreen() {
        // Switching account logs out, empties the static openId and finishes the game screen.
        click(R.id.switch_account_btn);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", EwMainActivity.openId);
        assertTrue(game.isFinishing());
    }

    @Test
    public void shareOpensChooser() {
        set(R.id.share_type_et, "1");
        set(R.id.share_platform_et, "0");
        click(R.id.share_btn);
        // Sharing goes through a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dataCollectReportsGameInfo() throws Exception {
        set(R.id.data_collect_et, "1");
        set(R.id.data_collect_extra_et, "x");
        set(R.id.role_id_et, "r1");
        click(R.id.data_collect_btn);
        // The game info is read back from SDKManager's reportGameInfo line, where the role fields
        // sit in a nested roleInfo object.
        JSONObject info = new JSONObject(lastSdkLog("reportGameInfo: "));
        assertEquals(1, info.getInt("eventType"));
        assertEquals("x", info.getString("extra"));
        assertEquals("r1", info.getJSONObject("roleInfo").getString("roleId"));
    }

    @Test
    public void translateShowsResult() {
        set(R.id.translate_et, "hello");
        click(R.id.translate_btn);
        assertEquals("翻译结果: hello", message());
    }

    @Test
    public void webPagesOpenAsViewIntents() {
        set(R.id.open_community_et, "1");
        // Each button opens its page as an ACTION_VIEW intent; viewed consumes one started intent
        // per check.
        click(R.id.open_community_btn);
        assertEquals("https://example.com/community/1", viewed());
        click(R.id.open_official_btn);
        assertEquals("https://example.com/official", viewed());
        click(R.id.open_customer_service_btn);
        assertEquals("https://example.com/customer-service", viewed());
        set(R.id.open_url_et, "https://example.com/x");
        click(R.id.open_url_btn);
        assertEquals("https://example.com/x", viewed());
    }

    @Test
    public void userCenterAndStoreReview() {
        set(R.id.server_id_et, "s1");
        set(R.id.role_id_et, "r1");
        click(R.id.goto_user_cent_btn);
        // The user center shows a dialog whose message begins with the openId, server id and role
        // id lines.
        assertEquals("用户中心", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        String msg = message();
        assertTrue(msg, msg.startsWith("OpenId: " + EwMainActivity.openId + "\n区服ID: s1\n角色ID: r1\n"));

        click(R.id.review_btn);
        // Store review opens a dialog; its positive button reports the click in a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("点击: 去评分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeLanguage() {
        set(R.id.language_et, "0");
        click(R.id.change_language_btn);
        // Index 0 is accepted and reported in a dialog.
        assertTrue(message().startsWith("SDK语言切换成功,"));
        set(R.id.language_et, "9");
        click(R.id.change_language_btn);
        // Index 9 is refused and reported in a toast.
        assertEquals("切换语言失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsShowTheirResults() {
        // With no ad network each ad call fails and explains why in a dialog; the banner reports
        // in a toast instead.
        click(R.id.load_ad_video_btn);
        assertEquals("激励视频加载失败: 此处没有广告网络", message());
        click(R.id.play_ad_video_btn);
        assertEquals("激励视频播放失败: 此处没有广告网络", message());
        click(R.id.show_interstitial_btn);
        assertEquals("插屏广告加载失败: 此处没有配置广告网络", message());
        click(R.id.iya_ad_debug_btn);
        assertEquals("广告调试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        click(R.id.show_banner_btn);
        assertEquals("Banner广告加载失败: 此处没有配置广告网络", ShadowToast.getTextOfLatestToast());
        FrameLayout banner = game.findViewById(R.id.bannerViewContainer);
        // After the failed banner load the last child of the banner container is GONE.
        assertEquals(View.GONE, banner.getChildAt(banner.getChildCount() - 1).getVisibility());
    }

    @Test
    public void accountAndSdkInfoDialogs() throws Exception {
        click(R.id.get_bind_info_btn);
        // Bind info is the SDK's JSON with the openId and an empty bindings array.
        assertEquals("{\"openId\":\"" + EwMainActivity.openId + "\",\"bindings\":[]}", message());
        click(R.id.show_bind_status_btn);
        assertEquals("未绑定账号", message());
        click(R.id.get_privacy_url_btn);
        assertEquals("https://example.com/privacy", message());
        click(R.id.get_user_agreement_url_btn);
        assertEquals("https://example.com/user-agreement", message());
        click(R.id.show_env_info_btn);
        String msg = message();
        assertTrue(msg.startsWith("大数据需要的数据\n"));
        // The text after the first line must parse as JSON carrying the signed-in openId and the
        // SDK's ad id.
        JSONObject info = new JSONObject(msg.substring(msg.indexOf('\n') + 1));
        assertEquals(EwMainActivity.openId, info.getString("openId"));
        assertEquals(SDKManager.getInstance().getAdId(), info.getString("adId"));
    }

    @Test
    public void crashButtonThrows() {
        try {
            // The click handler throws and the exception reaches the test; fail throws
            // AssertionError, an Error, so the catch below does not swallow it.
            click(R.id.make_crash_btn);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Crash Test", e.getMessage());
        }
    }

    @Test
    public void preRegistrationRewardShowsResultAndSavesItem() {
        set(R.id.pre_registration_reward_et, "pre_1");
        click(R.id.get_pre_registration_reward_btn);
        // The request fails, yet the SpecialItem is saved anyway.
        assertEquals("领取失败: 没有可领取的预注册奖励", ShadowToast.getTextOfLatestToast());
        assertEquals("pre_1", game.getSharedPreferences("ew_demo", 0).getString("SpecialItem", null));
    }

    @Test
    public void eventLogsReachSdkAndEmptyNameIsIgnored() {
        set(R.id.log_event_name_et, "lvl");
        set(R.id.log_event_param_et, "k");
        set(R.id.log_event_param_val_et, "v");
        click(R.id.log_appsflyer_event_btn);
        click(R.id.log_firebase_event_btn);
        click(R.id.log_facebook_event_btn);
        for (String name : new String[]{"logAppsFlyerEvent: ", "logFireBaseEvent: ", "logFacebookEvent: "}) {
            String line = lastSdkLog(name);
            assertTrue(line, line.startsWith("lvl ") && line.contains("k=v"));
        }
        // Counts SDKManager's lines so far; with an empty event name none of the three buttons may
        // add one.
        int logged = ShadowLog.getLogsForTag("SDKManager").size();
        set(R.id.log_event_name_et, "");
        click(R.id.log_appsflyer_event_btn);
        click(R.id.log_firebase_event_btn);
        click(R.id.log_facebook_event_btn);
        assertEquals(logged, ShadowLog.getLogsForTag("SDKManager").size());
    }

    @Test
    public void checkUnhandledOrdersShowsResult() {
        click(R.id.check_unhandled_order_btn);
        // The result of the unhandled order check is shown in a toast.
        assertEquals("查询完毕: {\"success\":true,\"msg\":\"没有未处理的订单\"}", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitButtonAndBackShowExitDialog() {
        click(R.id.exit_btn);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.phrase_sure_exit), shadowOf(dialog).getTitle());
        assertEquals(game.getString(R.string.phrase_confirm_exit_game), shadowOf(dialog).getMessage());
        // Dismissing first lets the check below tell the back-press dialog apart as a new instance
        // that is showing.
        dialog.dismiss();
        game.onBackPressed();
        idle();
        AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(back != dialog && back.isShowing());
        assertEquals(game.getString(R.string.phrase_sure_exit), shadowOf(back).getTitle());
    }

    @Test
    public void refusesEmptyAndNonNumericInput() {
        fillOrder("", "gem_60", "key-1", "s1");
        // Missing fields are refused with their own toast in the order amount, product id, AppKey.
        assertRefused(R.id.pay_btn, "请输入金额");
        fillOrder("1", "", "key-1", "s1");
        assertRefused(R.id.pay_btn, "请输入商品ID");
        fillOrder("1", "gem_60", "", "s1");
        assertRefused(R.id.pay_btn, "请输入AppKey");
        // No refused order reached the SDK, and no AppKey was saved.
        assertEquals("", lastSdkLog("pay: "));
        assertNull(game.getSharedPreferences("ew_demo", 0).getString("AppKey", null));

        set(R.id.share_type_et, "x");
        // A non-numeric share type is refused before the platform is checked.
        assertRefused(R.id.share_btn, "请输入正确的分享类型");
        set(R.id.share_type_et, "1");
        set(R.id.share_platform_et, "");
        assertRefused(R.id.share_btn, "请输入正确的分享平台");
        set(R.id.open_community_et, "");
        assertRefused(R.id.open_community_btn, "请输入正确的社区平台");
        // None of the refused share or community taps started an activity.
        assertNull(shadowOf(game).getNextStartedActivity());

        set(R.id.data_collect_et, "abc");
        assertRefused(R.id.data_collect_btn, "请输入正确的数据类型");
        // A non-numeric data type never reaches reportGameInfo.
        assertEquals("", lastSdkLog("reportGameInfo: "));
        assertRefused(R.id.translate_btn, "请输入翻译内容");
        assertRefused(R.id.change_language_btn, "请输入要切换的语言");
        // With the reward field empty the request is refused and no item is saved.
        assertRefused(R.id.get_pre_registration_reward_btn, "商品ID不能为空");
        assertNull(game.getSharedPreferences("ew_demo", 0).getString("SpecialItem", null));

        // Empty product list and URL do nothing.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(R.id.query_product_btn);
        click(R.id.open_url_btn);
        assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(game).getNextStartedActivity());
        // An empty query neither runs nor saves the product list.
        assertNull(game.getSharedPreferences("ew_demo", 0).getString("ProductIdList", null));
    }

    @Test
    public void sortsProductsByIdWithoutDuplicateButtons() {
        // The catalog lists gem_60, gem_300, gem_980; ids compare as strings.
        String atOpen = message();
        // Compared as strings, gem_300 < gem_60 < gem_980, because at the first differing
        // character '3' < '6' < '9'.
        assertTrue(atOpen.indexOf("【gem_300】") == 0 && atOpen.indexOf("【gem_60】") < atOpen.indexOf("【gem_980】"));
        List<String> buttons = payButtons();
        assertTrue(buttons.get(1).startsWith("ProductId: gem_60\n") && buttons.get(2).startsWith("ProductId: gem_980\n"));

        set(R.id.product_list_et, "gem_980,gem_60");
        click(R.id.query_product_btn);
        String msg = message();
        // Ids queried in reverse order are still listed sorted and separated by a blank line.
        assertTrue(msg, msg.startsWith("【gem_60】") && msg.contains("\n\n【gem_980】"));
        // Known products add no second button, so the count stays 3.
        assertEquals(3, payButtons().size());
    }

    @Test
    public void paySignIsMd5OfCentsOpenIdOrderServerAndAppKey() throws Exception {
        // 0.29 * 100 is 28.999... in double arithmetic; the sign uses 29.
        fillOrder("0.29", "p1", "key-1", "s1");
        click(R.id.pay_btn);
        JSONObject order = lastOrder();
        // Sign source: amount in cents, openId, orderNo, server id and AppKey joined by |.
        String src = "29|" + EwMainActivity.openId + "|" + order.getString("orderNo") + "|s1|key-1";
        // BigInteger with signum 1 reads the 16-byte digest as unsigned, and %032x pads it to 32
        // hex characters so a leading zero byte keeps its digits.
        String sign = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"))));
        assertEquals(sign, order.getString("sign"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Demo_GameActivity");
        // The screen logs the sign it computed as its last Demo_GameActivity line.
        assertEquals("Pay sign: " + sign, logs.get(logs.size() - 1).msg);

        // Without a server id the sign is empty and the SDK refuses the order.
        set(R.id.server_id_et, "");
        click(R.id.pay_btn);
        // showedToast searches every toast shown, since the later failure toast is the newest one.
        assertTrue(ShadowToast.showedToast("请输入服务器id"));
        assertEquals("", lastOrder().getString("sign"));
        assertEquals("充值失败: 订单参数缺失: sign", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A fresh activity from the saved intent, idled so work posted during setup has run.
     */
    private EwGameActivity open() {
        EwGameActivity activity = Robolectric.buildActivity(EwGameActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs all tasks due on the main looper, so handlers' posted work finishes before the next
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        game.findViewById(id).performClick();
        idle();
    }

    /**
     * Only sets text; the click that follows does the idling.
     */
    private void set(int id, String text) {
        ((TextView) game.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private void fillOrder(String price, String productId, String appKey, String serverId) {
        set(R.id.price_et, price);
        set(R.id.product_id_et, productId);
        set(R.id.app_key_et, appKey);
        set(R.id.server_id_et, serverId);
    }

    /**
     * Clicks and checks that the newest toast is the expected refusal.
     */
    private void assertRefused(int id, String toast) {
        click(id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Message of the most recently created AlertDialog, so the action under test must be the one
     * that opened it.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Pay button texts in order; each starts with ProductId, Price and Currency lines.
     */
    private List<String> payButtons() {
        ViewGroup group = game.findViewById(R.id.pay_btn_group);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Consumes one started intent and asserts it is ACTION_VIEW before returning its URL.
     */
    private String viewed() {
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    /** The rest of the SDK stand-in's last log line that starts with prefix, "" when none. */
    private static String lastSdkLog(String prefix) {
        // Walks the whole log in order and overwrites on each match, so the last matching line
        // wins.
        String found = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKManager")) {
            if (item.msg.startsWith(prefix)) found = item.msg.substring(prefix.length());
        }
        return found;
    }

    /** The last order the SDK stand-in received. */
    private static JSONObject lastOrder() throws Exception {
        // Fails with JSONException when no pay line has been logged.
        return new JSONObject(lastSdkLog("pay: "));
    }
}
