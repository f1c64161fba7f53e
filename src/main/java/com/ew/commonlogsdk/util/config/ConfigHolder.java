package com.ew.commonlogsdk.util.config;

import com.ew.commonlogsdk.bean.SdkConfig;

/** The config of the last core that ran init; ParamUtil reads it. */
public class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();
    /**
     * volatile, so a config set on one thread is seen by readers on other threads; null until set.
     */
    private volatile SdkConfig config;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
    }

    public SdkConfig getConfig() {
        return config;
    }
}
