package com.cw.ewsdk.demo;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A test product of the demo; the ids come from the string-array resource test_product_ids.
 */
public class TestProductInfo {

    private final String productId;

    private TestProductInfo(String productId) {
        this.productId = productId;
    }

    /**
     * One entry per id, in the order the array lists them; an empty array gives an empty list,
     * never null.
     */
    public static List<TestProductInfo> create(Context context) {
        List<TestProductInfo> list = new ArrayList<>();
        for (String productId : context.getResources().getStringArray(R.array.test_product_ids)) {
            list.add(new TestProductInfo(productId));
        }
        return list;
    }

    public String getProductId() {
        return productId;
    }
}
