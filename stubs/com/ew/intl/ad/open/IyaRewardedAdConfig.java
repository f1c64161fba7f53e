/* Stand-in for the ad SDK's (com.ew.intl.ad) IyaRewardedAdConfig. Not the real SDK. */
package com.ew.intl.ad.open;

public class IyaRewardedAdConfig {

    String adUnitId;
    boolean showLoading;
    IyaRewardedAdListener listener;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setListener(IyaRewardedAdListener listener) {
        this.listener = listener;
    }
}
