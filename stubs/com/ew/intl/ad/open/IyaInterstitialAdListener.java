/* Stand-in for the ad SDK's (com.ew.intl.ad) IyaInterstitialAdListener. Not the real SDK. */
package com.ew.intl.ad.open;

public interface IyaInterstitialAdListener {

    void onAdLoaded(IyaInterstitialAd interstitialAd);

    void onAdLoadFailed(String errorMsg);

    void onAdDisplayed(IyaInterstitialAd interstitialAd);

    void onAdDisplayFailed(String errorMsg);

    void onAdClicked(IyaInterstitialAd interstitialAd);
}
