/* Stand-in for the SDK's (com.supersdkintl) SimpleCallback. Not the real SDK. */
package com.supersdkintl.open;

public interface SimpleCallback<T> {

    void callback(T result);
}
