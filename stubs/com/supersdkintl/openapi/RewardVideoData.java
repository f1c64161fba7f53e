/* Stand-in for the SDK's (com.supersdkintl) RewardVideoData; never made here (no ad network). Not the real SDK. */
package com.supersdkintl.openapi;

public class RewardVideoData {
}
