/* Stand-in for the SDK's (com.supersdkintl) PaymentCallback (older form). Not the real SDK. */
package com.supersdkintl.openapi;

import com.supersdkintl.open.ErrorInfo;
import com.supersdkintl.open.PayResult;

public interface PaymentCallback {

    void onPaymentCompleted(PayResult result);

    void onPaymentCanceled();

    void onPaymentFailed(ErrorInfo errorInfo);
}
