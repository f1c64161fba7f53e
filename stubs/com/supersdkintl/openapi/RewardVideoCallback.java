/* Stand-in for the SDK's (com.supersdkintl) RewardVideoCallback. Not the real SDK. */
package com.supersdkintl.openapi;

import com.supersdkintl.open.ErrorInfo;

public interface RewardVideoCallback {

    void onRewardedAdLoaded();

    void onRewardedAdLoadFailed(ErrorInfo errorInfo);

    void onRewardedAdSkipped();

    void onRewardedAdPlayFinished(RewardVideoData data);

    void onRewardedAdPlayFailed(ErrorInfo errorInfo);
}
