/*
 * Immutable key, secret and host passed to EventCore.getInstance. GameUtils fills them from
 * manifest meta-data, where a missing entry becomes an empty string.
 */
package com.ew.commonlogsdk.open;

public class EEventInstanceConfig {
    private final String appkey;
    private final String appsec;
    private final String host;

    public EEventInstanceConfig(String appkey, String appsec, String host) {
        this.appkey = appkey;
        this.appsec = appsec;
        this.host = host;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getAppsec() {
        return appsec;
    }

    public String getHost() {
        return host;
    }
}
