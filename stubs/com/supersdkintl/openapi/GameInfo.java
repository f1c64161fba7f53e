/* Stand-in for the SDK's (com.supersdkintl) GameInfo: a game event with its role. Not the real SDK. */
package com.supersdkintl.openapi;

public class GameInfo extends Fields {

    public void setEventType(int v) { f.put("eventType", v); }

    public void setRoleInfo(RoleInfo v) { f.put("roleInfo", v == null ? null : v.f); }

    public void setExtra(String v) { f.put("extra", v); }
}
