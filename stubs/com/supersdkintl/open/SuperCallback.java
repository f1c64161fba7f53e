/* Stand-in for the SDK's (com.supersdkintl) SuperCallback. Not the real SDK. */
package com.supersdkintl.open;

public interface SuperCallback<T> {

    void onSuccess(T result);

    void onFail(String errorMsg);
}
