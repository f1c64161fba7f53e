/*
 * Assembles the common request parameters from the config in ConfigHolder, the device id and the
 * session token, stamped with the current time.
 */
package com.ew.commonlogsdk.util.params;

import com.ew.commonlogsdk.bean.SdkConfig;
import com.ew.commonlogsdk.core.AppState;
import com.ew.commonlogsdk.core.SessionStore;
import com.ew.commonlogsdk.util.DeviceUtil;
import com.ew.commonlogsdk.util.config.ConfigHolder;

import java.util.HashMap;
import java.util.Map;

public class ParamUtil {

    /** appkey, did, trace_id, version, main/second/extend_channel, token, time; nulls left out. */
    public static Map<String, Object> getCommonParams() {
        // Precondition: a config must already be in ConfigHolder, as a null config makes the
        // getter calls below throw NullPointerException.
        SdkConfig config = ConfigHolder.getInstance().getConfig();
        Map<String, Object> params = new HashMap<>();
        put(params, "appkey", config.getAppkey());
        // Computed on each call: ANDROID_ID, or else the UUID saved once under "did" in SpUtil.
        put(params, "did", DeviceUtil.getDeviceId(AppState.getContext()));
        put(params, "trace_id", config.getTraceId());
        put(params, "version", config.getVersion());
        put(params, "main_channel", config.getMainChannel());
        put(params, "second_channel", config.getSecondChannel());
        put(params, "extend_channel", config.getExtendChannel());
        put(params, "token", SessionStore.getInstance().getToken());
        // Added without the null check, so time is present even when other entries are left out.
        params.put("time", System.currentTimeMillis());
        return params;
    }

    /**
     * Drops null values so an absent field is missing from the map rather than mapped to null;
     * empty strings are kept.
     */
    private static void put(Map<String, Object> params, String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
