/* Stand-in for the ad SDK's (com.ew.intl.ad) IyaBannerView: an empty view, no banner ever loads. Not the real SDK. */
package com.ew.intl.ad.open;

import android.content.Context;
import android.widget.FrameLayout;

public class IyaBannerView extends FrameLayout {

    private IyaBannerListener listener;

    public IyaBannerView(Context context) {
        super(context);
    }

    public void setBannerListener(IyaBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onBannerLoadFailed(this, IyaAdSdk.NO_AD_NETWORK);
    }

    public void startAutoRefresh() {
    }
}
