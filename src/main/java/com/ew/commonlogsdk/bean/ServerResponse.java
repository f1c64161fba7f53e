/*
 * Reads the host's JSON answer once, in the constructor. Missing string fields become null and a
 * missing updateFlag becomes 0, so callers check before use.
 */
package com.ew.commonlogsdk.bean;

import org.json.JSONObject;

/** The collector host's JSON answer. */
public class ServerResponse {
    private final String token;
    private final String method;
    private final int updateFlag;
    private final String latestVersion;

    public ServerResponse(JSONObject json) {
        // The two-argument optString gives null for a missing key instead of an empty string.
        token = json.optString("token", null);
        method = json.optString("method", null);
        updateFlag = json.optInt("updateFlag");
        latestVersion = json.optString("latestVersion", null);
    }

    public String getToken() {
        return token;
    }

    public String getMethod() {
        return method;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
