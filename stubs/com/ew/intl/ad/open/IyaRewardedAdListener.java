/* Stand-in for the ad SDK's (com.ew.intl.ad) IyaRewardedAdListener. Not the real SDK. */
package com.ew.intl.ad.open;

public interface IyaRewardedAdListener {

    void onAdLoaded(IyaRewardedAd rewardedAd);

    void onAdLoadFailed(String errorMsg);

    void onAdDisplayFailed(String errorMsg);

    void onRewardedVideoCompleted(IyaRewardedAd rewardedAd, IyaRewardResult reward);

    void onAdClicked(IyaRewardedAd rewardedAd);
}
