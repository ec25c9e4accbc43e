package com.didi.beatles.im.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the messaging module's work on the main thread.
 */
public final class MainThreadExecutor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
