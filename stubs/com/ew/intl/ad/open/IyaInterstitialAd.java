/* Stand-in for the ad SDK's (com.ew.intl.ad) IyaInterstitialAd; never loaded here (no ad network). Not the real SDK. */
package com.ew.intl.ad.open;

public class IyaInterstitialAd {

    public void showAd() {
    }
}
