/*
 * Bundles a job for TaskRunner: the callable to run, the callback that gets its result, and a name
 * used only in the failure log.
 */
package com.ew.commonlogsdk.core;

import com.ew.commonlogsdk.open.SimpleCallback;

import java.util.concurrent.Callable;

public class NamedTask<T> {
    final String name;
    final Callable<T> callable;
    final SimpleCallback<T> callback;

    public NamedTask(String name, Callable<T> callable, SimpleCallback<T> callback) {
        this.name = name;
        this.callable = callable;
        this.callback = callback;
    }
}
