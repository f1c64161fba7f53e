/* Stand-in for the SDK's (com.supersdkintl) LoginCallback (older form; its failure is spelled onLoinFailed). Not the real SDK. */
package com.supersdkintl.openapi;

import com.supersdkintl.open.ErrorInfo;

public interface LoginCallback {

    void onLoginSuccess(UserData data);

    void onLoginCancel();

    void onLoinFailed(ErrorInfo errorInfo);

    void onLogout();

    void onSwitchAccountSuccess(UserData data);
}
