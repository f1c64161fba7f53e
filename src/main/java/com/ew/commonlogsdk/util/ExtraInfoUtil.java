package com.ew.commonlogsdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.ew.commonlogsdk.bean.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ExtraInfoUtil {

    /**
     * Read on every buildExtra call; while it is false, envinfo is sent as an empty object.
     */
    public static boolean agreedPrivacy;

    /**
     * Returns oldExtra (a JSON object, may be empty) with "envinfo" set to the device and app facts
     * plus the config's envinfo params; without privacy agreement envinfo is empty. An oldExtra
     * that does not parse is returned unchanged.
     */
    public static String buildExtra(Context context, SdkConfig config, String oldExtra) {
        try {
            JSONObject extra = TextUtils.isEmpty(oldExtra) ? new JSONObject() : new JSONObject(oldExtra);
            JSONObject envinfo = new JSONObject();
            if (agreedPrivacy) {
                // Starts from a copy of the facts, so the params below never touch DeviceUtil's
                // map.
                envinfo = new JSONObject(DeviceUtil.getFacts());
                Map<String, Object> params = config.getGlobalEnvinfoParam();
                if (params != null) {
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        // A config param overrides a device fact of the same key.
                        envinfo.put(e.getKey(), JSONObject.wrap(e.getValue()));
                    }
                }
            }
            // Replaces any envinfo already present in oldExtra.
            extra.put("envinfo", envinfo);
            return extra.toString();
        } catch (JSONException e) {
            return oldExtra;
        }
    }
}
