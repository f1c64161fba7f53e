/*
 * Runs named jobs in order on one shared single-thread executor, so a task starts only after the
 * previous task and its callback have finished.
 */
package com.ew.commonlogsdk.core;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one after another on one background thread; the callback runs there too. */
public class TaskRunner {
    private static final String TAG = "EEvent_TaskRunner";
    private static final TaskRunner INSTANCE = new TaskRunner();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public <T> void submit(final NamedTask<T> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    T result = task.callable.call();
                    task.callback.callback(result);
                } catch (Exception e) {
                    Log.e(TAG, task.name + " failed", e);
                }
            }
        });
    }
}
