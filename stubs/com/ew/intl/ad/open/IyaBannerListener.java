/* Stand-in for the ad SDK's (com.ew.intl.ad) IyaBannerListener. Not the real SDK. */
package com.ew.intl.ad.open;

public interface IyaBannerListener {

    void onBannerLoaded(IyaBannerView bannerView);

    void onBannerLoadFailed(IyaBannerView bannerView, String errorMsg);
}
