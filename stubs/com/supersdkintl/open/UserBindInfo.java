/* Stand-in for the SDK's (com.supersdkintl) UserBindInfo: a guest account, bound to nothing. Not the real SDK. */
package com.supersdkintl.open;

import org.json.JSONObject;

public class UserBindInfo {

    private final String openId;

    public UserBindInfo(String openId) {
        this.openId = openId;
    }

    @Override
    public String toString() {
        return "{\"openId\":" + JSONObject.quote(openId) + ",\"bindings\":[]}";
    }
}
