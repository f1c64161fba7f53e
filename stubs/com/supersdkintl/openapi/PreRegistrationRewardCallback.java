/* Stand-in for the SDK's (com.supersdkintl) PreRegistrationRewardCallback. Not the real SDK. */
package com.supersdkintl.openapi;

import com.supersdkintl.open.ErrorInfo;

public interface PreRegistrationRewardCallback {

    void onRequestPreRegistrationRewardSuccess();

    void onRequestPreRegistrationRewardFailed(ErrorInfo errorInfo);
}
