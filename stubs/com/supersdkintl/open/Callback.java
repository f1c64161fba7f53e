/* Stand-in for the SDK's (com.supersdkintl) Callback. Not the real SDK. */
package com.supersdkintl.open;

public interface Callback<T> {

    void onSuccess(T result);

    void onFail(ErrorInfo errorInfo);
}
