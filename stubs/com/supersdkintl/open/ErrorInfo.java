/* Stand-in for the SDK's (com.supersdkintl) ErrorInfo: an error code and message. Not the real SDK. */
package com.supersdkintl.open;

import org.json.JSONObject;

public class ErrorInfo {

    private final int code;
    private final String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getErrorMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "{\"code\":" + code + ",\"msg\":" + JSONObject.quote(msg) + "}";
    }
}
