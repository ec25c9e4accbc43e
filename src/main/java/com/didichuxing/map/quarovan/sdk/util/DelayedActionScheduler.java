/*
 * Runs callbacks on the main thread after a delay, keyed by a caller-chosen token so that each
 * token has at most one pending task. postCallback cancels any task already under the token, then
 * records and posts a new one. cancelCallback removes both the record and the queued Runnable.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class DelayedActionScheduler {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each token to the Runnable currently posted for it; tokens are matched by equals and
     * hashCode.
     */
    private final Map<Object, Runnable> pendingCallbacks = new HashMap<>();


    private void runCallback(Object token, ActionCallback cb) {
        // The token is dropped before the callback runs, so a callback that posts again under its
        // own token keeps that new entry.
        pendingCallbacks.remove(token);
        if (cb != null) {
            cb.run();
        }
    }


    public void postCallback(Object token, long delayMillis, ActionCallback callback) {
        cancelCallback(token);
        Runnable task = () -> runCallback(token, callback);
        pendingCallbacks.put(token, task);
        mainHandler.postDelayed(task, delayMillis);
    }

    public void cancelCallback(Object token) {
        if (!pendingCallbacks.containsKey(token)) {
            return;
        }
        Runnable pending = pendingCallbacks.remove(token);
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
        }
    }

    private static class SchedulerHolder {
        private static final DelayedActionScheduler INSTANCE = new DelayedActionScheduler();
    }

    private DelayedActionScheduler() {
    }

    public static DelayedActionScheduler getInstance() {
        return SchedulerHolder.INSTANCE;
    }

    public interface ActionCallback {
        void run();
    }
}
