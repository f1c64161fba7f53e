/* Stand-in for the SDK's (com.supersdkintl) ShareCallback. Not the real SDK. */
package com.supersdkintl.openapi;

import com.supersdkintl.open.ErrorInfo;

public interface ShareCallback {

    void onShareSuccess();

    void onShareCanceled();

    void onShareFailed(ErrorInfo errorInfo);
}
