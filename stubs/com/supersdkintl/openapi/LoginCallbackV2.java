/* Stand-in for the SDK's (com.supersdkintl) LoginCallbackV2. Not the real SDK. */
package com.supersdkintl.openapi;

import com.supersdkintl.open.ErrorInfo;

public interface LoginCallbackV2 {

    void onLoginSuccess(UserData data);

    void onLoginCancel();

    void onLoginFailed(ErrorInfo errorInfo);

    void onLogout();

    void onSwitchAccountSuccess(UserData data);
}
