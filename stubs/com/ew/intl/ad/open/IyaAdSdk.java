/* Stand-in for the ad SDK's (com.ew.intl.ad) IyaAdSdk: no ad network is set up here, so nothing loads. Not the real SDK. */
package com.ew.intl.ad.open;

import android.app.Activity;
import android.app.AlertDialog;

public class IyaAdSdk {

    static final String NO_AD_NETWORK = "此处没有配置广告网络";

    public static void showDebugView(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("广告调试").setMessage(NO_AD_NETWORK)
                .setPositiveButton("确定", null).show();
    }

    public static void loadRewardedAd(Activity activity, IyaRewardedAdConfig config) {
        config.listener.onAdLoadFailed(NO_AD_NETWORK);
    }

    public static void loadInterstitialAd(Activity activity, IyaInterstitialAdConfig config) {
        config.listener.onAdLoadFailed(NO_AD_NETWORK);
    }
}
