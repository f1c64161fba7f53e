/* Stand-in for the SDK's (com.supersdkintl) ChangeLanguageCallback. Not the real SDK. */
package com.supersdkintl.openapi;

import com.supersdkintl.open.ErrorInfo;

public interface ChangeLanguageCallback {

    void onChangeLanguageSuccess();

    void onChangeLanguageFailed(ErrorInfo errorInfo);
}
