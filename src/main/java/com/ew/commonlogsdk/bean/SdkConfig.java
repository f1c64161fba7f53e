/*
 * Mutable holder for one SDK instance's settings: key, secret and host, the three channel names,
 * version, trace id, device code, app id, biz, and maps of global data and environment parameters.
 * Every field starts null and is filled through its setter, and the getters return exactly what
 * was last set. Maps are held by reference, so the holder and the caller share one map.
 */
package com.ew.commonlogsdk.bean;

import java.util.Map;

public class SdkConfig {
    /**
     * RecordStore reads this value to pick its store and to tag rows, so two configs with equal
     * appkeys share one store and its records.
     */
    private String appkey;
    private String appsec;
    private String host;
    private String mainChannel;
    private String secondChannel;
    private String extendChannel;
    private Map<String, Object> globalDataParam;
    private Map<String, Object> globalEnvinfoParam;
    private String version;
    private String traceId;
    private String devicecode;
    private String appid;
    private String biz;

    public String getAppkey() {
        return appkey;
    }

    /**
     * Changing this after RecordStore.getInstance has run does not move the existing store,
     * because the static map keeps it under the old key.
     */
    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getAppsec() {
        return appsec;
    }

    public void setAppsec(String appsec) {
        this.appsec = appsec;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getMainChannel() {
        return mainChannel;
    }

    public void setMainChannel(String mainChannel) {
        this.mainChannel = mainChannel;
    }

    public String getSecondChannel() {
        return secondChannel;
    }

    public void setSecondChannel(String secondChannel) {
        this.secondChannel = secondChannel;
    }

    public String getExtendChannel() {
        return extendChannel;
    }

    public void setExtendChannel(String extendChannel) {
        this.extendChannel = extendChannel;
    }

    /**
     * Keeps the caller's map itself, not a copy, so later changes to that map show here.
     */
    public void setGlobalDataParam(Map<String, Object> globalDataParam) {
        this.globalDataParam = globalDataParam;
    }

    public Map<String, Object> getGlobalEnvinfoParam() {
        return globalEnvinfoParam;
    }

    public void setGlobalEnvinfoParam(Map<String, Object> globalEnvinfoParam) {
        this.globalEnvinfoParam = globalEnvinfoParam;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setDevicecode(String devicecode) {
        this.devicecode = devicecode;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }
}
