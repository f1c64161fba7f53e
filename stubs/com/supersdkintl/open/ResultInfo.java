/* Stand-in for the SDK's (com.supersdkintl) ResultInfo: success flag and message. Not the real SDK. */
package com.supersdkintl.open;

import org.json.JSONObject;

public class ResultInfo<T> {

    private final boolean success;
    private final String msg;

    public ResultInfo(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "{\"success\":" + success + ",\"msg\":" + JSONObject.quote(msg) + "}";
    }
}
