/* Stand-in for the SDK's (com.supersdkintl) RewardVideoInfo and its Builder. Not the real SDK. */
package com.supersdkintl.openapi;

public class RewardVideoInfo {

    String adUnitId;
    int adType;
    String adSceneTag;

    public static class Builder {

        private final RewardVideoInfo info = new RewardVideoInfo();

        public Builder setAdUnitId(String adUnitId) {
            info.adUnitId = adUnitId;
            return this;
        }

        public Builder setAdType(int adType) {
            info.adType = adType;
            return this;
        }

        public Builder setAdSceneTag(String adSceneTag) {
            info.adSceneTag = adSceneTag;
            return this;
        }

        public RewardVideoInfo build() {
            return info;
        }
    }
}
