/* Stand-in for the SDK's (com.supersdkintl) RoleInfo: the game role. Not the real SDK. */
package com.supersdkintl.openapi;

public class RoleInfo extends Fields {

    public void setServerId(String v) { f.put("serverId", v); }

    public void setServerName(String v) { f.put("serverName", v); }

    public void setRoleId(String v) { f.put("roleId", v); }

    public void setRoleName(String v) { f.put("roleName", v); }

    public void setRoleLevel(String v) { f.put("roleLevel", v); }

    public void setRoleVipLevel(String v) { f.put("roleVipLevel", v); }

    public void setProperties(String v) { f.put("properties", v); }

    public void setCombatValue(String v) { f.put("combatValue", v); }

    public void setGameVersion(String v) { f.put("gameVersion", v); }
}
