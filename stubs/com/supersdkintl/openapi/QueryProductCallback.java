/* Stand-in for the SDK's (com.supersdkintl) QueryProductCallback. Not the real SDK. */
package com.supersdkintl.openapi;

import com.supersdkintl.open.ErrorInfo;
import com.supersdkintl.open.ProductInfo;

import java.util.List;

public interface QueryProductCallback {

    void onQuerySuccess(List<ProductInfo> productInfoList);

    void onQueryFailed(ErrorInfo errorInfo);
}
