/*
 * Provides a test screen that drives an account, payment, advertising, analytics and community SDK
 * by hand. A tester fills in text fields and presses buttons. Each button routes through onClick
 * to a small method that reads the fields, builds a config or order object and calls SDKManager or
 * IyaAdSdk, then reports the callback in a toast or dialog. getRoleInfo is shared by most calls
 * and rebuilds the role data from the fields each time. Product queries add one pay button per
 * product id into payBtnGroup. Every lifecycle callback is forwarded to SDKManager after the super
 * call.
 */
package com.cw.ewsdk.demo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.ewsdk.demo.ui.BaseActivity;
import com.cw.ewsdk.demo.utils.AppUtils;
import com.cw.ewsdk.demo.utils.GameUtils;
import com.ixvetec.insj.jp.util.MD5;
import com.ixvetec.insj.jp.util.MathUtil;
import com.ew.intl.ad.open.IyaAdSdk;
import com.ew.intl.ad.open.IyaBannerListener;
import com.ew.intl.ad.open.IyaBannerView;
import com.ew.intl.ad.open.IyaInterstitialAd;
import com.ew.intl.ad.open.IyaInterstitialAdConfig;
import com.ew.intl.ad.open.IyaInterstitialAdListener;
import com.ew.intl.ad.open.IyaRewardResult;
import com.ew.intl.ad.open.IyaRewardedAd;
import com.ew.intl.ad.open.IyaRewardedAdConfig;
import com.ew.intl.ad.open.IyaRewardedAdListener;
import com.supersdkintl.open.Callback;
import com.supersdkintl.open.CommunityInfo;
import com.supersdkintl.open.ErrorInfo;
import com.supersdkintl.open.ProductInfo;
import com.supersdkintl.open.ResultInfo;
import com.supersdkintl.open.ReviewListener;
import com.supersdkintl.open.SimpleCallback;
import com.supersdkintl.open.SuperCallback;
import com.supersdkintl.open.TranslationConfig;
import com.supersdkintl.open.TranslationResult;
import com.supersdkintl.open.UserBindInfo;
import com.supersdkintl.openapi.ChangeLanguageCallback;
import com.supersdkintl.openapi.GameInfo;
import com.supersdkintl.openapi.OrderInfo;
import com.supersdkintl.openapi.PaymentCallbackV2;
import com.supersdkintl.openapi.PreRegistrationRewardCallback;
import com.supersdkintl.openapi.QueryProductCallback;
import com.supersdkintl.openapi.RewardVideoCallback;
import com.supersdkintl.openapi.RewardVideoData;
import com.supersdkintl.openapi.RewardVideoInfo;
import com.supersdkintl.openapi.RoleInfo;
import com.supersdkintl.openapi.SDKManager;
import com.supersdkintl.openapi.ShareCallback;
import com.supersdkintl.openapi.ShareConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 游戏Activity, 模拟游戏Activity.
 */

public class EwGameActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "Demo_GameActivity";

    private static final float PAY_RATE = 100;

    /**
     * Keys used both with saveStringToSP/getStringFromSP and, for KEY_USER, as the Intent extra
     * that carries the open id into this screen.
     */
    private static final String KEY_APP_KEY = "AppKey";
    private static final String KEY_SPECIAL_ITEM = "SpecialItem";
    private static final String KEY_PRODUCT_ID_LIST = "ProductIdList";
    private static final String KEY_USER = "User";

    /**
     * Holds the most recently created instance so the static finishGameActivity can close it from
     * outside; it is set in onCreate and cleared in onDestroy only by that same instance.
     */
    private static Activity mInstance = null;

    /**
     * Builds the Intent inside a Runnable handed to GameUtils.runOnUiThread, so callers may invoke
     * it from an SDK callback thread. The openId is stored under KEY_USER and later read by
     * initViews for display and by getPaySign for the signature.
     */
    public static void navigate(final Context ctx, final String openId) {
        GameUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ctx, EwGameActivity.class);
                intent.putExtra(KEY_USER, openId);
                ctx.startActivity(intent);
            }
        });
    }

    private EditText priceEt;
    private EditText productIdEt;
    private EditText appKeyEt;
    private EditText shareTypeEt;
    private EditText sharePlatformEt;
    private Button switchAccountBtn;
    private EditText collectEt;
    private EditText collectExtraEt;
    private Button collectBtn;
    private Button userCenterBtn;
    private Button exitBtn;
    private Button reviewBtn;
    private Button shareBtn;
    private Button payBtn;
    private Button translateBtn;
    private Button queryProductListBtn;
    private Button loadAdVideoBtn;
    private Button playAdVideoBtn;
    private Button showBannerBtn;
    private Button showEnvInfoBtn;
    private Button showInterstitialBtn;
    private Button showAdDebugView;
    private Button getBindInfoBtn;
    private Button openUrlBtn;
    private EditText urlEt;
    private CheckBox urlCb;
    private View clearProductListBtn;
    private EditText productListEt;
    private Button crashBtn;
    private CheckBox preRegLoadingCb;
    private Button preRegBtn;
    private EditText preRegProductIdEt;
    private EditText logEventEt;
    private EditText logKeyEt;
    private EditText logValEt;
    private Button logAFBtn;
    private Button logFacebookBtn;
    private Button logFirebaseBtn;
    private Button checkUnhandledOrderBtn;
    private Button getPrivacyUrlBtn;
    private Button getUaUrlBtn;
    private Button showPrivacyBtn;
    private Button showUaBtn;
    private Button checkBindStatusBtn;
    private LinearLayout payBtnGroup;

    private TextView userTv;

    private EditText serverIdEt;
    private EditText serverNameEt;
    private EditText roleIdEt;
    private EditText roleNameEt;
    private EditText levelEt;
    private EditText vipLevelEt;
    private EditText propertiesEt;
    private EditText combatValEt;

    private EditText languageEt;
    private Button changeLanguageBtn;

    private Button openOfficialBtn;
    private Button customServiceBtn;

    private EditText communityEt;
    private Button openCommunityBtn;

    private EditText translateEt;

    /**
     * Pay buttons created from product query results, keyed by product id, so a product seen again
     * in a later query does not get a second button.
     */
    private Map<String, Button> payBtns;
    /**
     * Default product ids taken from TestProductInfo, queried automatically when the screen opens.
     */
    private List<String> productIdList;

    /**
     * Created in code rather than inflated, added hidden to the banner container, and only made
     * visible after its first successful load.
     */
    private IyaBannerView iyaBannerView;

    protected int getLayoutId() {
        return R.layout.activity_game;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Log.d(TAG, "onCreate: " + savedInstanceState);
        // Set before initViews so finishGameActivity can reach this instance as soon as it exists.
        mInstance = this;
        initViews();
    }

    protected void initViews() {
        // Read again in getPaySign, so the extra must stay on the Intent for signing to include
        // the open id.
        String openId = getIntent().getStringExtra(KEY_USER);
        userTv = findViewById(R.id.user_tv);

        userTv.setText("OpenId: " + openId);

        priceEt = findViewById(R.id.price_et);
        productIdEt = findViewById(R.id.product_id_et);
        appKeyEt = findViewById(R.id.app_key_et);
        // Pre-fills the field with the value last written under the same key by pay, so a key
        // entered once survives restarts.
        appKeyEt.setText(getStringFromSP(KEY_APP_KEY, ""));
        shareTypeEt = findViewById(R.id.share_type_et);
        sharePlatformEt = findViewById(R.id.share_platform_et);

        switchAccountBtn = findViewById(R.id.switch_account_btn);
        switchAccountBtn.setOnClickListener(this);
        collectEt = findViewById(R.id.data_collect_et);
        collectExtraEt = findViewById(R.id.data_collect_extra_et);
        collectBtn = findViewById(R.id.data_collect_btn);
        collectBtn.setOnClickListener(this);

        userCenterBtn = findViewById(R.id.goto_user_cent_btn);
        userCenterBtn.setOnClickListener(this);
        exitBtn = findViewById(R.id.exit_btn);
        exitBtn.setOnClickListener(this);
        shareBtn = findViewById(R.id.share_btn);
        shareBtn.setOnClickListener(this);
        payBtn = findViewById(R.id.pay_btn);
        payBtn.setOnClickListener(this);
        queryProductListBtn = findViewById(R.id.query_product_btn);
        queryProductListBtn.setOnClickListener(this);

        languageEt = findViewById(R.id.language_et);
        changeLanguageBtn = findViewById(R.id.change_language_btn);
        changeLanguageBtn.setOnClickListener(this);
        openOfficialBtn = findViewById(R.id.open_official_btn);
        openOfficialBtn.setOnClickListener(this);
        customServiceBtn = findViewById(R.id.open_customer_service_btn);
        customServiceBtn.setOnClickListener(this);
        communityEt = findViewById(R.id.open_community_et);
        openCommunityBtn = findViewById(R.id.open_community_btn);
        openCommunityBtn.setOnClickListener(this);

        translateEt = findViewById(R.id.translate_et);
        translateBtn = findViewById(R.id.translate_btn);
        translateBtn.setOnClickListener(this);

        reviewBtn = findViewById(R.id.review_btn);
        reviewBtn.setOnClickListener(this);

        loadAdVideoBtn = findViewById(R.id.load_ad_video_btn);
        loadAdVideoBtn.setOnClickListener(this);
        playAdVideoBtn = findViewById(R.id.play_ad_video_btn);
        playAdVideoBtn.setOnClickListener(this);
        showBannerBtn = findViewById(R.id.show_banner_btn);
        showBannerBtn.setOnClickListener(this);
        showEnvInfoBtn = findViewById(R.id.show_env_info_btn);
        showEnvInfoBtn.setOnClickListener(this);
        showInterstitialBtn = findViewById(R.id.show_interstitial_btn);
        showInterstitialBtn.setOnClickListener(this);

        getBindInfoBtn = findViewById(R.id.get_bind_info_btn);
        getBindInfoBtn.setOnClickListener(this);

        urlEt = findViewById(R.id.open_url_et);
        urlCb = findViewById(R.id.open_url_immersive_cb);
        openUrlBtn = findViewById(R.id.open_url_btn);
        openUrlBtn.setOnClickListener(this);

        productListEt = findViewById(R.id.product_list_et);
        // Restores the comma-separated id list saved by queryInputProductList.
        productListEt.setText(getStringFromSP(KEY_PRODUCT_ID_LIST, ""));
        clearProductListBtn = findViewById(R.id.clear_product_list_btn);
        clearProductListBtn.setOnClickListener(this);
        crashBtn = findViewById(R.id.make_crash_btn);
        crashBtn.setOnClickListener(this);

        preRegProductIdEt = findViewById(R.id.pre_registration_reward_et);
        // Restores the product id saved by requestPreRegistrationReward.
        preRegProductIdEt.setText(getStringFromSP(KEY_SPECIAL_ITEM, ""));
        preRegLoadingCb = findViewById(R.id.pre_registration_show_loading_cb);
        preRegBtn = findViewById(R.id.get_pre_registration_reward_btn);
        preRegBtn.setOnClickListener(this);

        logEventEt = findViewById(R.id.log_event_name_et);
        logKeyEt = findViewById(R.id.log_event_param_et);
        logValEt = findViewById(R.id.log_event_param_val_et);
        logAFBtn = findViewById(R.id.log_appsflyer_event_btn);
        logAFBtn.setOnClickListener(this);
        logFirebaseBtn = findViewById(R.id.log_firebase_event_btn);
        logFirebaseBtn.setOnClickListener(this);
        logFacebookBtn = findViewById(R.id.log_facebook_event_btn);
        logFacebookBtn.setOnClickListener(this);

        checkUnhandledOrderBtn = findViewById(R.id.check_unhandled_order_btn);
        checkUnhandledOrderBtn.setOnClickListener(this);

        getPrivacyUrlBtn = findViewById(R.id.get_privacy_url_btn);
        getPrivacyUrlBtn.setOnClickListener(this);
        getUaUrlBtn = findViewById(R.id.get_user_agreement_url_btn);
        getUaUrlBtn.setOnClickListener(this);
        showPrivacyBtn = findViewById(R.id.show_privacy_btn);
        showPrivacyBtn.setOnClickListener(this);
        showUaBtn = findViewById(R.id.show_user_agreement_btn);
        showUaBtn.setOnClickListener(this);

        showAdDebugView = findViewById(R.id.iya_ad_debug_btn);
        showAdDebugView.setOnClickListener(this);

        serverIdEt = findViewById(R.id.server_id_et);
        serverNameEt = findViewById(R.id.server_name_et);
        roleIdEt = findViewById(R.id.role_id_et);
        roleNameEt = findViewById(R.id.role_name_et);
        levelEt = findViewById(R.id.role_level_et);
        vipLevelEt = findViewById(R.id.role_vip_level_et);
        propertiesEt = findViewById(R.id.role_properties_et);
        combatValEt = findViewById(R.id.role_combat_value_et);

        checkBindStatusBtn = findViewById(R.id.show_bind_status_btn);
        checkBindStatusBtn.setOnClickListener(this);

        // 以下为广告相关逻辑
        initAdViews();

        // 以下为支付逻辑
        initPayViews();

        TextView adIdTv = findViewById(R.id.ad_id_tv);
        adIdTv.setText("AdId: " + SDKManager.getInstance().getAdId());
    }

    /**
     * Creates the banner view, attaches it hidden at full width and a fixed dimension height, and
     * waits for showBanner to trigger loadAd.
     */
    private void initAdViews() {
        // 直接创建BannerView
        iyaBannerView = new IyaBannerView(this);
        iyaBannerView.setBannerListener(new IyaBannerListener() {
            @Override
            public void onBannerLoaded(IyaBannerView bannerView) {
                // The listener fires on each load, including the ones caused by auto refresh. The
                // visibility check makes the toast, the reveal and startAutoRefresh happen only on
                // the first success; later loads leave the view as is.
                if (iyaBannerView.getVisibility() != View.VISIBLE) {
                    showToast("Banner广告加载成功");
                    iyaBannerView.setVisibility(View.VISIBLE);
                    iyaBannerView.startAutoRefresh();
                }
            }
            @Override
            public void onBannerLoadFailed(IyaBannerView bannerView, String errorMsg) {
                showToast("Banner广告加载失败: " + errorMsg);
            }
        });
        FrameLayout bannerLayout = findViewById(R.id.bannerViewContainer);
        int bannerHeight = getResources().getDimensionPixelSize(R.dimen.banner_height);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        iyaBannerView.setLayoutParams(lp);
        bannerLayout.addView(iyaBannerView);
        // Hidden until a load succeeds, so an empty banner slot takes no space.
        iyaBannerView.setVisibility(View.GONE);
    }

    /**
     * Collects product ids from the bundled test products and queries them at once. On start the
     * screen therefore shows a product dialog or an error dialog, and a pay button for each
     * returned product.
     */
    private void initPayViews() {
        payBtnGroup = findViewById(R.id.pay_btn_group);
        List<TestProductInfo> testProductInfoList = TestProductInfo.create(this);

        // Both collections are recreated here; payBtns is filled only by queryProductList
        // callbacks.
        payBtns = new HashMap<>();
        productIdList = new ArrayList<>();
        for (TestProductInfo testProductInfo : testProductInfoList) {
            productIdList.add(testProductInfo.getProductId());
        }

        queryProductList();
    }

    /**
     * Dispatches by view id. The pay buttons created in queryProductList have their own listeners
     * and never reach this switch. An id with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_btn:
                payCustom();
                break;
            case R.id.exit_btn:
                showExit();
                break;
            case R.id.switch_account_btn:
                logout();
                break;
            case R.id.share_btn:
                share();
                break;
            case R.id.data_collect_btn:
                collectData();
                break;
            case R.id.translate_btn:
                translate();
                break;
            case R.id.open_community_btn:
                openCommunity();
                break;
            case R.id.open_official_btn:
                openOfficial();
                break;
            case R.id.open_customer_service_btn:
                openCustomService();
                break;
            case R.id.change_language_btn:
                changeLanguage();
                break;
            case R.id.query_product_btn:
                queryInputProductList();
                break;
            case R.id.goto_user_cent_btn:
                gotoUserCenter();
                break;
            case R.id.review_btn:
                gotoReview();
                break;
            case R.id.play_ad_video_btn:
                showAdVideo();
                break;
            case R.id.show_banner_btn:
                showBanner();
                break;
            case R.id.load_ad_video_btn:
                loadAdVideo();
                break;
            case R.id.show_interstitial_btn:
                showInterstitial();
                break;
            case R.id.get_bind_info_btn:
                getBindInfo();
                break;
            case R.id.open_url_btn:
                openUrl();
                break;
            case R.id.clear_product_list_btn:
                // Clears only the field; the saved list stays until the next non-empty query
                // overwrites it.
                productListEt.setText("");
                break;
            case R.id.make_crash_btn:
                makeCrash();
                break;
            case R.id.get_pre_registration_reward_btn:
                requestPreRegistrationReward();
                break;
            case R.id.log_appsflyer_event_btn:
                logAFEvent();
                break;
            case R.id.log_firebase_event_btn:
                logFirebaseEvent();
                break;
            case R.id.log_facebook_event_btn:
                logFacebookEvent();
                break;
            case R.id.check_unhandled_order_btn:
                checkUnhandledOrders();
                break;
            case R.id.get_privacy_url_btn:
                // The URL is shown as dialog text, not opened.
                showOneBtnGameDialog(SDKManager.getInstance().getPrivacyUrl());
                break;
            case R.id.get_user_agreement_url_btn:
                showOneBtnGameDialog(SDKManager.getInstance().getUserAgreementUrl());
                break;
            case R.id.iya_ad_debug_btn:
                IyaAdSdk.showDebugView(this);
                break;
            case R.id.show_env_info_btn:
                showDataInfo();
                break;
            case R.id.show_bind_status_btn:
                showBindStatus();
                break;
        }
    }

    /**
     * Asks the SDK to look for orders not yet handled, passing this activity and a fixed true
     * flag; the result object's own toString is shown in either branch.
     */
    private void checkUnhandledOrders() {
        SDKManager.getInstance().checkUnhandledOrders(this, true, new SimpleCallback<ResultInfo<Void>>() {
            @Override
            public void callback(ResultInfo<Void> voidResultInfo) {
                if (voidResultInfo.isSuccess()) {
                    showToast("查询完毕: " + voidResultInfo);
                } else {
                    showToast("查询失败: " + voidResultInfo);
                }
            }
        });
    }

    /**
     * Sends an event with at most one string parameter. An empty event name returns silently. An
     * empty key sends an empty Bundle, and the value field is ignored. The next two methods follow
     * the same rules and differ only in the SDK call.
     */
    private void logAFEvent() {
        String eventName = logEventEt.getText().toString();
        if (TextUtils.isEmpty(eventName)) return;
        Bundle bundle = new Bundle();
        String logKey = logKeyEt.getText().toString();
        if (!TextUtils.isEmpty(logKey)) {
            bundle.putString(logKey, logValEt.getText().toString());
        }
        SDKManager.getInstance().logAppsFlyerEvent(eventName, bundle);
    }

    private void logFacebookEvent() {
        String eventName = logEventEt.getText().toString();
        if (TextUtils.isEmpty(eventName)) return;
        Bundle bundle = new Bundle();
        String logKey = logKeyEt.getText().toString();
        if (!TextUtils.isEmpty(logKey)) {
            bundle.putString(logKey, logValEt.getText().toString());
        }
        SDKManager.getInstance().logFacebookEvent(eventName, bundle);
    }

    private void logFirebaseEvent() {
        String eventName = logEventEt.getText().toString();
        if (TextUtils.isEmpty(eventName)) return;
        Bundle bundle = new Bundle();
        String logKey = logKeyEt.getText().toString();
        if (!TextUtils.isEmpty(logKey)) {
            bundle.putString(logKey, logValEt.getText().toString());
        }
        SDKManager.getInstance().logFireBaseEvent(eventName, bundle);
    }

    /**
     * Persists the product id before the request, so it is restored on the next start even if the
     * request fails. The order number embeds the current time in milliseconds, which gives each
     * press a new value.
     */
    private void requestPreRegistrationReward() {
        String productId = preRegProductIdEt.getText().toString();
        if (TextUtils.isEmpty(productId)) {
            showToast("商品ID不能为空");
            return;
        }
        saveStringToSP(KEY_SPECIAL_ITEM, productId);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setProductId(productId);
        orderInfo.setOrderNo("custominfo_|预注册商品测试|_" + System.currentTimeMillis());
        orderInfo.setRoleInfo(getRoleInfo());
        // The checkbox state is passed straight through as the SDK's third argument.
        SDKManager.getInstance().requestPreRegistrationReward(this, orderInfo, preRegLoadingCb.isChecked(), new PreRegistrationRewardCallback() {
            @Override
            public void onRequestPreRegistrationRewardSuccess() {
                // Success means only that the request was sent. The dialog tells the tester to
                // rely on the server notification for the outcome.
                showOneBtnGameDialog("操作完成, 具体结果请以服务端通知为准");
            }

            @Override
            public void onRequestPreRegistrationRewardFailed(ErrorInfo errorInfo) {
                showToast("领取失败: " + errorInfo.getErrorMsg());
            }
        });
    }

    /**
     * Throws an unchecked exception from the click handler on the UI thread; nothing catches it,
     * so the app process stops. This is used to exercise crash reporting.
     */
    private void makeCrash() {
        throw new RuntimeException("Crash Test");
    }

    /**
     * An empty URL returns without feedback.
     */
    private void openUrl() {
        String url = urlEt.getText().toString();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Inverted: a ticked box passes fullScreen false, an unticked box passes true.
        boolean fullScreen = !urlCb.isChecked();
        SDKManager.getInstance().openUrl(this, url, fullScreen);
    }

    private void getBindInfo() {
        SDKManager.getInstance().getBindInfo(this, new SuperCallback<UserBindInfo>() {
            @Override
            public void onSuccess(UserBindInfo bindInfo) {
                showOneBtnGameDialog(bindInfo.toString());
            }

            @Override
            public void onFail(String errorMsg) {
                showOneBtnGameDialog("获取绑定信息失败: " + errorMsg);
            }
        });
    }

    /**
     * Loads a rewarded ad with fixed builder values; the callback is built with isLoad true so
     * only the load outcome produces a success dialog.
     */
    private void loadAdVideo() {
        RewardVideoInfo rewardVideoInfo = new RewardVideoInfo.Builder()
                .setAdUnitId("") // 广告ID
                .setAdType(0) // 广告类型
                .setAdSceneTag("") // 广告位标记
                .build();
        SDKManager.getInstance().loadRewardedAd(this, rewardVideoInfo, getRewardAdCallback(true));
    }
    /**
     * Shows a rewarded ad with the same fixed values as loadAdVideo; the callback uses isLoad
     * false so only play completion produces the reward dialog.
     */
    private void showAdVideo() {
        RewardVideoInfo rewardVideoInfo = new RewardVideoInfo.Builder()
                .setAdUnitId("") // 广告ID
                .setAdType(0) // 广告类型
                .setAdSceneTag("") // 广告位标记
                .build();
        SDKManager.getInstance().showRewardedAd(this, rewardVideoInfo, getRewardAdCallback(false));
    }

    /**
     * Shares one callback shape between load and show. isLoad decides which success event gets a
     * dialog: the loaded event for a load, the play-finished event for a show. Both failure events
     * always show a dialog, and a skip is ignored.
     */
    private RewardVideoCallback getRewardAdCallback(final boolean isLoad) {
        return new RewardVideoCallback() {
            @Override
            public void onRewardedAdLoaded() {
                if (isLoad) showOneBtnGameDialog("激励视频加载成功", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onRewardedAdLoadFailed(ErrorInfo errorInfo) {
                showOneBtnGameDialog("激励视频加载失败: " + errorInfo.getErrorMsg(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onRewardedAdSkipped() {

            }

            @Override
            public void onRewardedAdPlayFinished(RewardVideoData data) {
                if (!isLoad) showOneBtnGameDialog("激励视频播放成功, 可以发放这次的奖励", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onRewardedAdPlayFailed(ErrorInfo errorInfo) {
                showOneBtnGameDialog("激励视频播放失败: " + errorInfo.getErrorMsg(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        };
    }

    /**
     * Uses the ad SDK directly instead of SDKManager. It loads with a loading indicator and shows
     * the ad from onAdLoaded, so a single call covers load and display. The reward dialog appears
     * only on onRewardedVideoCompleted.
     */
    private void playAdVideo() {
        IyaRewardedAdConfig config = new IyaRewardedAdConfig();
        config.setAdUnitId(""); // 广告位ID
        // 加载时显示 loading
        config.setShowLoading(true);
        config.setListener(new IyaRewardedAdListener() {
            @Override
            public void onAdLoaded(IyaRewardedAd rewardedAd) {
                // Showing here chains display to the end of loading; without it the ad would load
                // and never appear.
                rewardedAd.showAd();
            }

            @Override
            public void onAdLoadFailed(String errorMsg) {
                showOneBtnGameDialog("激励视频加载失败: " + errorMsg, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onAdDisplayFailed(String errorMsg) {
                showOneBtnGameDialog("激励视频播放失败: " + errorMsg, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onRewardedVideoCompleted(IyaRewardedAd rewardedAd, IyaRewardResult reward) {
                showOneBtnGameDialog("激励视频播放成功, 可以发放这次的奖励", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onAdClicked(IyaRewardedAd rewardedAd) {
            }
        });
        IyaAdSdk.loadRewardedAd(this, config);
    }

    /**
     * Same load-then-show pattern as playAdVideo, for an interstitial ad. Success is reported on
     * onAdDisplayed rather than on completion; clicks are ignored.
     */
    private void showInterstitial() {
        IyaInterstitialAdConfig config = new IyaInterstitialAdConfig();
        config.setAdUnitId(""); // 广告位ID
        // 加载时显示 loading
        config.setShowLoading(true);
        config.setListener(new IyaInterstitialAdListener() {
            @Override
            public void onAdLoaded(IyaInterstitialAd iyaInterstitialAd) {
                iyaInterstitialAd.showAd();
            }

            @Override
            public void onAdLoadFailed(String errorMsg) {
                showOneBtnGameDialog("插屏广告加载失败: " + errorMsg, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onAdDisplayed(IyaInterstitialAd iyaInterstitialAd) {
                showOneBtnGameDialog("插屏广告播放成功, 可以发放这次的奖励", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onAdDisplayFailed(String errorMsg) {
                showOneBtnGameDialog("插屏广告播放失败: " + errorMsg, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onAdClicked(IyaInterstitialAd iyaInterstitialAd) {

            }
        });
        IyaAdSdk.loadInterstitialAd(this, config);
    }

    /**
     * Only triggers a load; the banner becomes visible in the listener set up in initAdViews once
     * the load succeeds.
     */
    private void showBanner() {
        iyaBannerView.loadAd();
    }

    private void showDataInfo() {
        showOneBtnGameDialog("大数据需要的数据\n" + SDKManager.getInstance().getDataInfo().toString(), "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void gotoReview() {
        SDKManager.getInstance().enterStoreReview(this, new ReviewListener() {
            @Override
            public void onClickReview() {
                showToast("点击: 去评分");
            }

            @Override
            public void onClickNextTime() {
                showToast("点击: 下次吧");
            }

            @Override
            public void onClickRefused() {
                showToast("点击: 拒绝");
            }
        });
    }

    /**
     * Splits the field on commas exactly as typed, so spaces stay part of the ids. For example "a,
     * b" queries "a" and " b". A trailing comma adds no entry because String.split drops trailing
     * empty strings, and "a,,b" still passes an empty id in the middle. The raw text is saved
     * before the query runs.
     */
    private void queryInputProductList() {
        String inputIds = productListEt.getText().toString();
        if (TextUtils.isEmpty(inputIds)) return;
        saveStringToSP(KEY_PRODUCT_ID_LIST, productListEt.getText().toString());
        String[] pids = inputIds.split(",");
        queryProductList(Arrays.asList(pids));
    }

    /**
     * Queries the default ids gathered in initPayViews.
     */
    private void queryProductList() {
        queryProductList(productIdList);
    }

    /**
     * Shared by the startup query and the manual query. A null or empty result is reported as a
     * failure. Otherwise the list is sorted by product id and every product is appended to one
     * summary dialog. A pay button is added only for ids not already in payBtns.
     */
    private void queryProductList(List<String> pids) {
        SDKManager.getInstance().getProductList(this, pids, new QueryProductCallback() {
            @Override
            public void onQuerySuccess(List<ProductInfo> productInfoList) {
                if (productInfoList == null || productInfoList.isEmpty()) {
                    showOneBtnGameDialog("查询失败或没有商品", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                List<ProductInfo> sortedProductInfoList = sortProductList(productInfoList);
                StringBuilder sb = new StringBuilder();
                for (final ProductInfo productInfo : sortedProductInfoList) {
                    sb.append("【").append(productInfo.getProductId()).append("】")
                            .append(productInfo)
                            .append("\n\n");
                    // The check comes after the append, so the dialog lists products that already
                    // have a button, while payBtnGroup never holds two buttons for one id.
                    if (payBtns.get(productInfo.getProductId()) != null) {
                        continue;
                    }
                    // 创建有商品价格信息的支付按钮
                    Button payBtn = new Button(EwGameActivity.this);
                    payBtn.setText(createProductText(productInfo));
                    payBtn.setAllCaps(false);
                    payBtn.setGravity(Gravity.CENTER);
                    // The final loop variable is captured, so each button pays for its own
                    // product.
                    payBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payFromQuery(productInfo);
                        }
                    });
                    payBtns.put(productInfo.getProductId(), payBtn);
                    payBtnGroup.addView(payBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // trim drops the blank lines after the last entry.
                showOneBtnGameDialog(sb.toString().trim(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onQueryFailed(ErrorInfo errorInfo) {
                showOneBtnGameDialog("查询失败：" + errorInfo.getErrorMsg(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    /**
     * Copies the queried price and id into the manual fields so they show what was paid, then pays
     * with the product description as the product name.
     */
    private void payFromQuery(ProductInfo productInfo) {
        priceEt.setText(productInfo.getPrice());
        productIdEt.setText(productInfo.getProductId());
        pay(productInfo.getPrice(), productInfo.getProductId(), productInfo.getDescription());
    }

    private String createProductText(ProductInfo productInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductId: ").append(productInfo.getProductId()).append("\n")
                .append("Price: ").append(productInfo.getPrice()).append("\n")
                .append("Currency: ").append(productInfo.getCurrency()).append("\n")
                .append("DisplayPrice: ").append(productInfo.getDisplayPrice()).append("\n")
                .append("LocalPrice: ").append(productInfo.getLocalPrice()).append("\n")
                .append("LocalCurrency: ").append(productInfo.getLocalCurrency()).append("\n")
                .append("Description: ").append(productInfo.getDescription());
        return sb.toString();
    }

    /**
     * Sorts the given list in place with String.compareTo on the product id and returns that same
     * list, so the order is lexicographic. For example "p10" sorts before "p2".
     */
    private List<ProductInfo> sortProductList(List<ProductInfo> productInfoList) {
        Collections.sort(productInfoList, new Comparator<ProductInfo>() {
            @Override
            public int compare(ProductInfo productInfo1, ProductInfo productInfo2) {
                return productInfo1.getProductId().compareTo(productInfo2.getProductId());
            }
        });
        return productInfoList;
    }

    /**
     * Requires a whole number. Empty input and non-numeric input show different toasts, and
     * neither reaches the SDK. For example "2" passes 2 and "zh" is rejected.
     */
    private void changeLanguage() {
        String languageStr = languageEt.getText().toString();
        if (TextUtils.isEmpty(languageStr)) {
            showToast("请输入要切换的语言");
            return;
        }
        int language;
        try {
            language = Integer.parseInt(languageStr);
        } catch (NumberFormatException ignored) {
            showToast("请输入正确的语言");
            return;
        }
        SDKManager.getInstance().changeLanguage(this, language, new ChangeLanguageCallback() {
            @Override
            public void onChangeLanguageSuccess() {
                showOneBtnGameDialog("SDK语言切换成功," +
                        "可打开用户中心查看," +
                        "建议重启应用," +
                        "否则可能出现语言切换不彻底的问题", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onChangeLanguageFailed(ErrorInfo errorInfo) {
                showToast("切换语言失败");
            }
        });
    }

    private void openOfficial() {
        SDKManager.getInstance().enterOfficialCenter(this, getRoleInfo());
    }

    private void openCustomService() {
        SDKManager.getInstance().enterCustomerServices(this, getRoleInfo());
    }

    /**
     * An empty field also fails, because Integer.parseInt throws NumberFormatException on an empty
     * string, so it gets the same toast as non-numeric text.
     */
    private void openCommunity() {
        CommunityInfo communityInfo = new CommunityInfo();
        try {
            communityInfo.setPlatform(Integer.parseInt(communityEt.getText().toString()));
        } catch (NumberFormatException ignored) {
            showToast("请输入正确的社区平台");
            return;
        }
        SDKManager.getInstance().enterCommunity(this, communityInfo);
    }

    private void translate() {
        String text = translateEt.getText().toString();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入翻译内容");
            return;
        }
        TranslationConfig config = new TranslationConfig();
        config.setText(text);
        SDKManager.getInstance().translate(this, config, new Callback<TranslationResult>() {
            @Override
            public void onSuccess(TranslationResult result) {
                // A null result returns without feedback, and onFail below shows nothing either.
                if (result == null) return;
                showOneBtnGameDialog("翻译结果: " + result.getText(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onFail(ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * Both fields must parse as integers, and the type field is checked first. The type is
     * re-serialised with String.valueOf, so the SDK receives its normalised form. For example "07"
     * is sent as "7".
     */
    private void share() {
        int shareType;
        try {
            shareType = Integer.parseInt(shareTypeEt.getText().toString());
        } catch (NumberFormatException ignored) {
            showToast("请输入正确的分享类型");
            return;
        }
        int sharePlatform;
        try {
            sharePlatform = Integer.parseInt(sharePlatformEt.getText().toString());
        } catch (NumberFormatException ignored) {
            showToast("请输入正确的分享平台");
            return;
        }
        ShareConfig shareConfig = new ShareConfig();
        shareConfig.setShareContentType(String.valueOf(shareType));
        shareConfig.setShareToPlatform(sharePlatform);

        SDKManager.getInstance().share(this, shareConfig, new ShareCallback() {
            @Override
            public void onShareSuccess() {
                showToast("分享成功");
            }

            @Override
            public void onShareCanceled() {
                showToast("取消分享");

            }

            @Override
            public void onShareFailed(ErrorInfo errorInfo) {
                showToast("分享失败:" + errorInfo.getErrorMsg());
            }
        });
    }

    /**
     * Checks only that a price was entered here; the product id and AppKey checks happen in pay.
     * The product name is built from the typed id.
     */
    private void payCustom() {
        String price = priceEt.getText().toString();
        String productId = productIdEt.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast("请输入金额");
            return;
        }
        pay(price, productId, "自定义商品" + productId);
    }

    private void gotoUserCenter() {
        SDKManager.getInstance().enterUserCenter(this, getRoleInfo());
    }

    /**
     * Builds a new RoleInfo from the current field text on each call, so edits take effect on the
     * next SDK call. Empty fields are passed as empty strings, and the game version is always
     * "1.0".
     */
    private RoleInfo getRoleInfo() {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(serverIdEt.getText().toString());
        roleInfo.setServerName(serverNameEt.getText().toString());
        roleInfo.setRoleId(roleIdEt.getText().toString());
        roleInfo.setRoleName(roleNameEt.getText().toString());
        roleInfo.setRoleLevel(levelEt.getText().toString());
        roleInfo.setRoleVipLevel(vipLevelEt.getText().toString());
        roleInfo.setProperties(propertiesEt.getText().toString());
        roleInfo.setCombatValue(combatValEt.getText().toString());
        roleInfo.setGameVersion("1.0");
        return roleInfo;
    }

    /**
     * Catches any exception from parsing, so empty or non-numeric input shows the toast and
     * reports nothing.
     */
    private void collectData() {
        int eventType;
        try {
            eventType = Integer.parseInt(collectEt.getText().toString());
        } catch (Exception ignored) {
            showToast("请输入正确的数据类型");
            return;
        }
        GameInfo gameInfo = new GameInfo();
        gameInfo.setEventType(eventType);
        gameInfo.setRoleInfo(getRoleInfo());
        gameInfo.setExtra(collectExtraEt.getText().toString());

        SDKManager.getInstance().reportGameInfo(this, gameInfo);

        // 创建角色或进入游戏时同时上报游戏事件
        if (eventType == 0) {
            AppUtils.reportGameEvent(this, 2100L, "创建角色");
        } else if (eventType == 1) {
            AppUtils.reportGameEvent(this, 2200L, "选择角色");
            AppUtils.reportGameEvent(this, 2300L, "进入游戏完成");
        }
    }

    private void logout() {
        SDKManager.getInstance().logout(this);
    }

    /**
     * Rejects an empty product id or AppKey before building the order. The order number is
     * "test-order-" plus the current milliseconds, so two presses in the same millisecond would
     * share one. The currency is fixed to USD whatever the product reports.
     */
    private void pay(String price, String productId, String description) {
        if (TextUtils.isEmpty(productId)) {
            showToast("请输入商品ID");
            return;
        }
        if (TextUtils.isEmpty(appKeyEt.getText().toString())) {
            showToast("请输入AppKey");
            return;
        }
        OrderInfo orderInfo = new OrderInfo();
        final String orderId = "test-order-" + System.currentTimeMillis();
        orderInfo.setOrderNo(orderId); // 接入方订单
        orderInfo.setAmount(price);
        orderInfo.setCurrency("USD");
        orderInfo.setProductId(productId);
        orderInfo.setProductName(description);
        orderInfo.setExtend("extra");
        orderInfo.setRoleInfo(getRoleInfo());
        // The sign covers the price, this order number and the server id field. The same orderId
        // is used in the order and in the sign, so they match.
        orderInfo.setSign(getPaySign(price, orderId, serverIdEt.getText().toString()));
        SDKManager.getInstance().pay(this, orderInfo, new PaymentCallbackV2() {
            @Override
            public void onPaymentCompleted() {
                showToast("充值完成");
            }

            @Override
            public void onPaymentCanceled() {
                showToast("取消充值");
            }

            @Override
            public void onPaymentFailed(ErrorInfo errorInfo) {
                showToast("充值失败: " + errorInfo.getErrorMsg());
            }
        });

        // Runs after the pay call is issued, not on completion, so any AppKey that passed the
        // check above is kept even if payment later fails.
        saveStringToSP(KEY_APP_KEY, appKeyEt.getText().toString());
    }

    /**
     * Builds the string amount|openId|orderId|serverId|appKey and passes it to MD5.get. For
     * example, a price of 1.99 becomes amount 199 through the multiplication by 100, giving
     * "199|<openId>|test-order-<millis>|s1|<appKey>" for server s1. When the price, order id,
     * server id or AppKey is empty it shows a toast and returns an empty string, and pay uses that
     * as the sign.
     */
    private String getPaySign(String price, String orderId, String serverId) {
        String openId = getIntent().getStringExtra(KEY_USER);
        // Computed before the empty checks below, so the multiplication sees the raw price text.
        String amount = MathUtil.multiply(price, "100", 0).toString();
        String appKey = appKeyEt.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast("请输入充值金额");
            return "";
        }
        if (TextUtils.isEmpty(orderId)) {
            showToast("请生成订单号");
            return "";
        }
        if (TextUtils.isEmpty(serverId)) {
            showToast("请输入服务器id");
            return "";
        }
        if (TextUtils.isEmpty(appKey)) {
            showToast("请输入AppKey");
            return "";
        }
        String srcSign = amount + "|"  + openId + "|" + orderId + "|" + serverId + "|" + appKey;
        String sign = MD5.get(srcSign);
        Log.d(TAG, "Pay sign: " + sign);
        return sign;
    }

    /**
     * Reads the bind flag synchronously from the SDK and shows it as the dialog title.
     */
    private void showBindStatus() {
        boolean bindAccountStatus = SDKManager.getInstance().getBindAccountStatus();
        String statusStr = bindAccountStatus ? "已绑定" : "未绑定";
        String title = statusStr + "账号";

        showOneBtnGameDialog(title, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * On confirm it dismisses the dialog, finishes this activity and then calls exit from the base
     * class, in that order.
     */
    private void showExit() {
        String title = getString(R.string.phrase_sure_exit);
        String msgTxt = getString(R.string.phrase_confirm_exit_game);
        showTwoBtnGameDialog(title, msgTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                exit();
            }
        });
    }

    /**
     * Static entry point for closing the screen from outside, for example after a logout. It does
     * nothing when no instance is registered or the instance is already finishing, and it prints
     * any exception from finish instead of throwing.
     */
    public static void finishGameActivity() {
        if (mInstance != null && !mInstance.isFinishing()) {
            try {
                mInstance.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does not call super, so the back key never closes the screen directly; it opens the exit
     * confirmation and then informs the SDK.
     */
    @Override
    public void onBackPressed() {
        showExit();
        SDKManager.getInstance().onBackPressed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKManager.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKManager.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKManager.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKManager.getInstance().onStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKManager.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps an older instance being destroyed from clearing the reference
        // to a newer one.
        if (mInstance == this) mInstance = null;
        SDKManager.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that SDK screens started for a result, such as login or payment, receive
        // their outcome.
        SDKManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKManager.getInstance().onNewIntent(this, intent);
    }
}
