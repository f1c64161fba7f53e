/* Stand-in for the SDK's (com.supersdkintl) UserData: the signed-in guest, toString {"openId"}. Not the real SDK. */
package com.supersdkintl.openapi;

public class UserData extends Fields {

    UserData(String openId) {
        f.put("openId", openId);
    }

    public String getOpenId() {
        return s("openId");
    }
}
