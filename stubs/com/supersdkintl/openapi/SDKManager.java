/*
 * Stand-in for the SDK's (com.supersdkintl) SDKManager: sign-in, billing, ads, share and web pages.
 * Not the real SDK. Callbacks run on the calling thread or from a dialog button. Guest sign-in only;
 * billing answers unpaid unless a test called setPaidForTest(true); there is no ad network. Products
 * come from products.csv, web pages, languages and share platforms from sdk-stub.properties.
 */
package com.supersdkintl.openapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.supersdkintl.open.Callback;
import com.supersdkintl.open.CommunityInfo;
import com.supersdkintl.open.ErrorInfo;
import com.supersdkintl.open.PayResult;
import com.supersdkintl.open.ProductInfo;
import com.supersdkintl.open.ResultInfo;
import com.supersdkintl.open.ReviewListener;
import com.supersdkintl.open.SimpleCallback;
import com.supersdkintl.open.SuperCallback;
import com.supersdkintl.open.TranslationConfig;
import com.supersdkintl.open.TranslationResult;
import com.supersdkintl.open.UserBindInfo;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class SDKManager {

    private static final String TAG = "SDKManager";
    private static final int ERROR = -1;
    private static final SDKManager INSTANCE = new SDKManager();

    private final Properties settings = new Properties();
    private Context app;
    /** Set by a successful init only. */
    private InitConfig config;
    /** The signed-in openId, null when signed out. */
    private String openId;
    private LoginCallbackV2 loginCallback;
    private int language;
    private boolean paidForTest;

    private SDKManager() {
        try (InputStream in = SDKManager.class.getResourceAsStream("sdk-stub.properties")) {
            settings.load(in);
        } catch (IOException e) {
            Log.e(TAG, "sdk-stub.properties", e);
        }
    }

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    /** For tests only: makes valid orders answer paid (true) or unpaid (false, the default). */
    public void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void onCreate(Activity activity) {
        app = activity.getApplicationContext();
    }

    public void init(Activity activity, InitConfig config, InitCallback callback) {
        app = activity.getApplicationContext();
        String missing = missing("appId", config.appId, "signKey", config.signKey, "packetId", config.packetId);
        if (!missing.isEmpty()) {
            callback.onInitFailed(new ErrorInfo(ERROR, "初始化参数缺失: " + missing));
            return;
        }
        this.config = config;
        callback.onInitSuccess(new InitData(config));
    }

    public void login(Activity activity, final LoginCallback callback) {
        login(activity, new LoginCallbackV2() {
            @Override
            public void onLoginSuccess(UserData data) { callback.onLoginSuccess(data); }

            @Override
            public void onLoginCancel() { callback.onLoginCancel(); }

            @Override
            public void onLoginFailed(ErrorInfo errorInfo) { callback.onLoinFailed(errorInfo); }

            @Override
            public void onLogout() { callback.onLogout(); }

            @Override
            public void onSwitchAccountSuccess(UserData data) { callback.onSwitchAccountSuccess(data); }
        });
    }

    public void login(final Activity activity, final LoginCallbackV2 callback) {
        if (config == null) {
            callback.onLoginFailed(new ErrorInfo(ERROR, "SDK未初始化"));
            return;
        }
        loginCallback = callback;
        new AlertDialog.Builder(activity).setTitle("登录").setMessage("此处没有账号系统, 只能以游客身份登录")
                .setCancelable(false)
                .setPositiveButton("游客登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openId = id(activity, "openId", false);
                        callback.onLoginSuccess(new UserData(openId));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onLoginCancel();
                    }
                }).show();
    }

    public void logout(Activity activity) {
        openId = null;
        if (loginCallback != null) loginCallback.onLogout();
    }

    public void enterUserCenter(final Activity activity, RoleInfo role) {
        String msg = "OpenId: " + openId + "\n区服ID: " + role.s("serverId") + "\n角色ID: " + role.s("roleId")
                + "\n角色名: " + role.s("roleName") + "\n语言: " + languages()[language];
        new AlertDialog.Builder(activity).setTitle("用户中心").setMessage(msg)
                .setPositiveButton("切换账号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new guest account, kept as this install's account from now on.
                        openId = id(activity, "openId", true);
                        if (loginCallback != null) loginCallback.onSwitchAccountSuccess(new UserData(openId));
                    }
                })
                .setNegativeButton("关闭", null).show();
    }

    public void pay(Activity activity, OrderInfo order, PaymentCallbackV2 callback) {
        ErrorInfo error = payError(order);
        if (error != null) {
            callback.onPaymentFailed(error);
        } else {
            callback.onPaymentCompleted();
        }
    }

    public void pay(Activity activity, OrderInfo order, PaymentCallback callback) {
        ErrorInfo error = payError(order);
        if (error != null) {
            callback.onPaymentFailed(error);
        } else {
            callback.onPaymentCompleted(new PayResult(order.s("orderNo"), order.getProductId(), order.s("amount")));
        }
    }

    private ErrorInfo payError(OrderInfo order) {
        Log.d(TAG, "pay: " + order);
        String missing = missing("productId", order.getProductId(), "amount", order.s("amount"), "sign", order.s("sign"));
        if (!missing.isEmpty()) return new ErrorInfo(ERROR, "订单参数缺失: " + missing);
        return paidForTest ? null : new ErrorInfo(ERROR, "未支付: 此处没有支付渠道");
    }

    /** The catalog's products whose id is asked for, in catalog order. */
    public void getProductList(Activity activity, List<String> productIds, QueryProductCallback callback) {
        if (productIds == null || productIds.isEmpty()) {
            callback.onQueryFailed(new ErrorInfo(ERROR, "商品ID列表为空"));
            return;
        }
        List<ProductInfo> found = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                SDKManager.class.getResourceAsStream("products.csv"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] p = line.split(",");
                if (!line.startsWith("#") && p.length == 4 && productIds.contains(p[0])) {
                    found.add(new ProductInfo(p[0], p[1], p[2], p[3]));
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "products.csv", e);
        }
        callback.onQuerySuccess(found);
    }

    public void checkUnhandledOrders(Activity activity, boolean showLoading, SimpleCallback<ResultInfo<Void>> callback) {
        callback.callback(new ResultInfo<Void>(true, "没有未处理的订单"));
    }

    public void requestPreRegistrationReward(Activity activity, OrderInfo order, boolean showLoading,
                                             PreRegistrationRewardCallback callback) {
        callback.onRequestPreRegistrationRewardFailed(new ErrorInfo(ERROR, "没有可领取的预注册奖励"));
    }

    public void loadRewardedAd(Activity activity, RewardVideoInfo info, RewardVideoCallback callback) {
        Log.d(TAG, "loadRewardedAd: " + info.adUnitId);
        callback.onRewardedAdLoadFailed(new ErrorInfo(ERROR, "此处没有广告网络"));
    }

    public void showRewardedAd(Activity activity, RewardVideoInfo info, RewardVideoCallback callback) {
        Log.d(TAG, "showRewardedAd: " + info.adUnitId);
        callback.onRewardedAdPlayFailed(new ErrorInfo(ERROR, "此处没有广告网络"));
    }

    public void share(Activity activity, ShareConfig share, ShareCallback callback) {
        if (!Arrays.asList(settings.getProperty("share.platforms").split(",")).contains(String.valueOf(share.platform))) {
            callback.onShareFailed(new ErrorInfo(ERROR, "不支持的分享平台: " + share.platform));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "分享内容类型: " + share.contentType);
        activity.startActivity(Intent.createChooser(send, "分享"));
        callback.onShareSuccess();
    }

    /** No translation service here: the result holds the given text. */
    public void translate(Activity activity, TranslationConfig config, Callback<TranslationResult> callback) {
        if (TextUtils.isEmpty(config.getText())) {
            callback.onFail(new ErrorInfo(ERROR, "翻译内容为空"));
        } else {
            callback.onSuccess(new TranslationResult(config.getText()));
        }
    }

    /** index: position in the settings' language list. */
    public void changeLanguage(Activity activity, int index, ChangeLanguageCallback callback) {
        if (index < 0 || index >= languages().length) {
            callback.onChangeLanguageFailed(new ErrorInfo(ERROR, "不支持的语言: " + index));
            return;
        }
        language = index;
        callback.onChangeLanguageSuccess();
    }

    private String[] languages() {
        return settings.getProperty("languages").split(",");
    }

    public void enterOfficialCenter(Activity activity, RoleInfo role) {
        openUrl(activity, settings.getProperty("official.url"), false);
    }

    public void enterCustomerServices(Activity activity, RoleInfo role) {
        openUrl(activity, settings.getProperty("customer.service.url"), false);
    }

    public void enterCommunity(Activity activity, CommunityInfo info) {
        String url = settings.getProperty("community." + info.getPlatform());
        if (url == null) {
            Log.d(TAG, "enterCommunity: no page for platform " + info.getPlatform());
            return;
        }
        openUrl(activity, url, false);
    }

    public void openUrl(Activity activity, String url, boolean fullScreen) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void enterStoreReview(Activity activity, final ReviewListener listener) {
        new AlertDialog.Builder(activity).setTitle("评分").setMessage("喜欢这个游戏吗? 去商店给个评分吧")
                .setPositiveButton("去评分", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickReview();
                    }
                })
                .setNeutralButton("下次吧", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickNextTime();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickRefused();
                    }
                }).show();
    }

    public void exit(Activity activity, final ExitCallback callback) {
        callback.onShowExitDialog();
        new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定要退出游戏吗?")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitGame();
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /** Needs onCreate or init to have run in this process (for the context). */
    public String getAdId() {
        return id(app, "adId", false);
    }

    public String getPrivacyUrl() {
        return settings.getProperty("privacy.url");
    }

    public String getUserAgreementUrl() {
        return settings.getProperty("user.agreement.url");
    }

    /** Guest accounts are bound to nothing. */
    public boolean getBindAccountStatus() {
        return false;
    }

    public void getBindInfo(Activity activity, SuperCallback<UserBindInfo> callback) {
        if (openId == null) {
            callback.onFail("未登录");
        } else {
            callback.onSuccess(new UserBindInfo(openId));
        }
    }

    /** appId, packetId, env (of the successful init), openId, adId. */
    public JSONObject getDataInfo() {
        InitData data = new InitData(config);
        data.f.put("openId", openId);
        data.f.put("adId", getAdId());
        return new JSONObject(data.f);
    }

    public void reportGameInfo(Activity activity, GameInfo info) {
        Log.d(TAG, "reportGameInfo: " + info);
    }

    public void reportBDCustomEvent(Context context, String eventName, Map<String, Object> params) {
        Log.d(TAG, "reportBDCustomEvent: " + eventName + " " + params);
    }

    public void logAppsFlyerEvent(String eventName, Bundle params) {
        Log.d(TAG, "logAppsFlyerEvent: " + eventName + " " + params);
    }

    public void logFacebookEvent(String eventName, Bundle params) {
        Log.d(TAG, "logFacebookEvent: " + eventName + " " + params);
    }

    public void logFireBaseEvent(String eventName, Bundle params) {
        Log.d(TAG, "logFireBaseEvent: " + eventName + " " + params);
    }

    public void onStart(Activity activity) { }

    public void onRestart(Activity activity) { }

    public void onResume(Activity activity) { }

    public void onPause(Activity activity) { }

    public void onStop(Activity activity) { }

    public void onDestroy(Activity activity) { }

    public void onBackPressed(Activity activity) { }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }

    public void onNewIntent(Activity activity, Intent intent) { }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) { }

    /** An id kept in this stand-in's preferences, made (a random UUID) on first use or when renew. */
    private static String id(Context context, String key, boolean renew) {
        SharedPreferences sp = context.getSharedPreferences("supersdk_stub", Context.MODE_PRIVATE);
        String id = sp.getString(key, null);
        if (id == null || renew) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(key, id).apply();
        }
        return id;
    }

    /** The names of the empty values among name/value pairs, e.g. "appId, sign"; "" when all are given. */
    private static String missing(String... namesAndValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (TextUtils.isEmpty(namesAndValues[i + 1])) {
                sb.append(sb.length() > 0 ? ", " : "").append(namesAndValues[i]);
            }
        }
        return sb.toString();
    }
}
