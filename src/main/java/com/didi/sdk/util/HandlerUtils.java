package com.didi.sdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public final class HandlerUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    /**
     * Queues the task on the main thread, even when called from it.
     */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /**
     * Queues the task on the main thread to run after the delay, in milliseconds; false when the
     * main thread's queue is gone.
     */
    public static boolean postDelayed(Runnable task, long delayMillis) {
        return MAIN.postDelayed(task, delayMillis);
    }

    /** Takes the task off the main thread's queue if it is still waiting there. */
    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    /**
     * Runs the task at once when called on the main thread, and queues it there otherwise.
     */
    public static void postOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
