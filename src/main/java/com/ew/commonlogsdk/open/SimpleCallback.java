/*
 * Single-method callback that hands one result of type T back.
 */
package com.ew.commonlogsdk.open;

public interface SimpleCallback<T> {

    void callback(T data);
}
