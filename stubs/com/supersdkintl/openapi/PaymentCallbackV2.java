/* Stand-in for the SDK's (com.supersdkintl) PaymentCallbackV2. Not the real SDK. */
package com.supersdkintl.openapi;

import com.supersdkintl.open.ErrorInfo;

public interface PaymentCallbackV2 {

    void onPaymentCompleted();

    void onPaymentCanceled();

    void onPaymentFailed(ErrorInfo errorInfo);
}
