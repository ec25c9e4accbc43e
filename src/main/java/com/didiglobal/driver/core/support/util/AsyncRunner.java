/*
 * Runs a task's load step on the shared background executor and then hands its result to onResult
 * on the main thread. If load throws any Exception, the stack trace is printed and onResult is
 * still posted to the main thread, but with null, so a callback cannot tell a failure from a load
 * that returned null.
 */
package com.didiglobal.driver.core.support.util;

import app.concurrent.BackgroundExecutor;
import com.didi.sdk.util.HandlerUtils;

public class AsyncRunner<T> {

    /**
     * 后台任务
     */
    public interface BackgroundTask<T> {
        T load();

        void onResult(T result);
    }

    /**
     * 异步进行任务
     */
    public void runAsync(final BackgroundTask<T> task) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T _result = task.load();
                    HandlerUtils.postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            task.onResult(_result);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    HandlerUtils.postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            task.onResult(null);
                        }
                    });
                }
            }
        });
    }
}
