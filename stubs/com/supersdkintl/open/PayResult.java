/* Stand-in for the SDK's (com.supersdkintl) PayResult: the paid order. Not the real SDK. */
package com.supersdkintl.open;

import org.json.JSONObject;

public class PayResult {

    private final String orderNo;
    private final String productId;
    private final String amount;

    public PayResult(String orderNo, String productId, String amount) {
        this.orderNo = orderNo;
        this.productId = productId;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "{\"orderNo\":" + JSONObject.quote(orderNo) + ",\"productId\":" + JSONObject.quote(productId)
                + ",\"amount\":" + JSONObject.quote(amount) + "}";
    }
}
