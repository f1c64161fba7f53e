/* Stand-in for the ad SDK's (com.ew.intl.ad) IyaRewardResult. Not the real SDK. */
package com.ew.intl.ad.open;

public class IyaRewardResult {
}
