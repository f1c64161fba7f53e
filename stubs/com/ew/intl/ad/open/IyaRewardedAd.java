/* Stand-in for the ad SDK's (com.ew.intl.ad) IyaRewardedAd; never loaded here (no ad network). Not the real SDK. */
package com.ew.intl.ad.open;

public class IyaRewardedAd {

    public void showAd() {
    }
}
