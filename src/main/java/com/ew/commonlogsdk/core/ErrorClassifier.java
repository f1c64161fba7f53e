/*
 * NETWORK_ERROR and any code from 500 to 599 count as retryable. For example, 503 does, while 404
 * and BAD_ANSWER (-2) do not.
 */
package com.ew.commonlogsdk.core;

import com.ew.commonlogsdk.open.ExError;

public class ErrorClassifier {

    /** Network failures and 5xx answers. */
    public static boolean isRetryable(ExError error) {
        int code = error.getCode();
        return code == BaseRequest.NETWORK_ERROR || (code >= 500 && code < 600);
    }
}
