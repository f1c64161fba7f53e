/* Stand-in for the SDK's (com.supersdkintl) InitConfig: the app's credentials and environment. Not the real SDK. */
package com.supersdkintl.openapi;

public class InitConfig {

    final String appId;
    final String signKey;
    final String packetId;
    int env;

    public InitConfig(String appId, String signKey, String packetId) {
        this.appId = appId;
        this.signKey = signKey;
        this.packetId = packetId;
    }

    /** 0 test, 1 formal. */
    public void setEnv(int env) {
        this.env = env;
    }

    public String getAppId() {
        return appId;
    }

    public String getPacketId() {
        return packetId;
    }
}
