/* Stand-in for the SDK's (com.supersdkintl) OrderInfo: the game's order. Not the real SDK. */
package com.supersdkintl.openapi;

public class OrderInfo extends Fields {

    public void setOrderNo(String v) { f.put("orderNo", v); }

    public void setAmount(String v) { f.put("amount", v); }

    public void setCurrency(String v) { f.put("currency", v); }

    public void setProductId(String v) { f.put("productId", v); }

    public String getProductId() { return s("productId"); }

    public void setProductName(String v) { f.put("productName", v); }

    public void setExtend(String v) { f.put("extend", v); }

    public void setRoleInfo(RoleInfo v) { f.put("roleInfo", v == null ? null : v.f); }

    public void setSign(String v) { f.put("sign", v); }
}
