/*
 * Options handed to EventCore.init: three channel names, version, device code, app id, biz, and
 * maps of global data and environment parameters. Every field starts null. Only mainChannel and
 * version have setters, and the getters return whatever is held. GameUtils sets version to the
 * build's version name and mainChannel to the package name before calling init.
 */
package com.ew.commonlogsdk.open;

import java.util.Map;

public class EEventInitConfig {
    private String mainChannel;
    private String secondChannel;
    private String extendChannel;
    private String version;
    private String devicecode;
    private String appid;
    private String biz;
    private Map<String, Object> globalDataParam;
    private Map<String, Object> envinfoParam;

    public String getMainChannel() {
        return mainChannel;
    }

    public void setMainChannel(String mainChannel) {
        this.mainChannel = mainChannel;
    }

    public String getSecondChannel() {
        return secondChannel;
    }

    public String getExtendChannel() {
        return extendChannel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDevicecode() {
        return devicecode;
    }

    public String getAppid() {
        return appid;
    }

    public String getBiz() {
        return biz;
    }

    public Map<String, Object> getGlobalDataParam() {
        return globalDataParam;
    }

    public Map<String, Object> getEnvinfoParam() {
        return envinfoParam;
    }
}
