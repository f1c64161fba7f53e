/* Stand-in for the SDK's (com.supersdkintl) InitCallback. Not the real SDK. */
package com.supersdkintl.openapi;

import com.supersdkintl.open.ErrorInfo;

public interface InitCallback {

    void onInitSuccess(InitData data);

    void onInitFailed(ErrorInfo errorInfo);
}
