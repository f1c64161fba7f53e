/* Stand-in for the SDK's (com.supersdkintl) ProductInfo: one product of the stand-in's catalog. Not the real SDK. */
package com.supersdkintl.open;

import org.json.JSONObject;

public class ProductInfo {

    private final String productId;
    private final String price;
    private final String currency;
    private final String description;

    public ProductInfo(String productId, String price, String currency, String description) {
        this.productId = productId;
        this.price = price;
        this.currency = currency;
        this.description = description;
    }

    public String getProductId() {
        return productId;
    }

    /** The price as a plain decimal, e.g. "0.99". */
    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDisplayPrice() {
        return currency + " " + price;
    }

    // No store here: the local price is the catalog price.
    public String getLocalPrice() {
        return price;
    }

    public String getLocalCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "{\"productId\":" + JSONObject.quote(productId) + ",\"price\":" + JSONObject.quote(price)
                + ",\"currency\":" + JSONObject.quote(currency) + ",\"description\":" + JSONObject.quote(description) + "}";
    }
}
