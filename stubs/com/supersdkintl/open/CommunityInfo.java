/* Stand-in for the SDK's (com.supersdkintl) CommunityInfo: which community platform to open. Not the real SDK. */
package com.supersdkintl.open;

public class CommunityInfo {

    private int platform;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }
}
