/*
 * Two-way result for requests: BaseRequest calls exactly one of these per execute.
 */
package com.ew.commonlogsdk.open;

public interface Callback<T> {

    void onSuccess(T data);

    void onError(ExError error);
}
