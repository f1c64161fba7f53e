/* Stand-in for the ad SDK's (com.ew.intl.ad) IyaInterstitialAdConfig. Not the real SDK. */
package com.ew.intl.ad.open;

public class IyaInterstitialAdConfig {

    String adUnitId;
    boolean showLoading;
    IyaInterstitialAdListener listener;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setListener(IyaInterstitialAdListener listener) {
        this.listener = listener;
    }
}
