/*
 * Runs tasks for one thread type on an Android Looper. The UI thread type reuses the main looper;
 * every other type starts this HandlerThread in the constructor and posts to its own looper. Tasks
 * are posted through a single Handler: execute wraps each task with ContextPropagation, while
 * executeDelayed wraps only tasks with no delay. quit and quitSafely pass the not-UI-thread
 * condition to av_2.b and set quitting before stopping the looper.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.tracedfutures.ContextPropagation;
import com.google.android.libraries.navigation.internal.logging.ThreadLogger;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class HandlerThreadExecutor extends HandlerThread implements ThreadProvider, TypedThread {
    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/jo/ag");
    private final NavigationFeatureFlags threadType;
    private final Handler handler;
    /**
     * Set to true by quit or quitSafely and never reset.
     */
    public final AtomicBoolean quitting = new AtomicBoolean(false);

    @Override
    public final NavigationFeatureFlags getThreadType() {
        return threadType;
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when the looper is exiting, so a task posted after quit
        // raises an exception instead of being lost silently.
        if (!handler.post(ContextPropagation.wrap(command))) {
            throw new IllegalStateException("Looper is exiting");
        }
    }

    HandlerThreadExecutor(NavigationFeatureFlags type, ThreadLogger logger) {
        super(type.threadName, type.priority);

        type.name();
        av_2.a(type.getThreadSpec());

        this.threadType = type;

        if (type == NavigationFeatureFlags.UI_THREAD) {
            // For the UI type this HandlerThread is never started, and tasks go to the main looper
            // instead.
            handler = new Handler(Looper.getMainLooper());
        } else {
            // The wrapper is installed before start, so it covers exceptions from the thread's
            // first message onward.
            ChainingUncaughtHandler.install(this, logger);

            // start must come before getLooper, which waits until the started thread has prepared
            // its looper.
            super.start();

            handler = new Handler(av_2.a(getLooper()));
        }
    }

    @Override
    public boolean quit() {
        av_2.b(threadType != NavigationFeatureFlags.UI_THREAD);
        quitting.set(true);
        return super.quit();
    }

    @Override
    public boolean quitSafely() {
        av_2.b(threadType != NavigationFeatureFlags.UI_THREAD);
        quitting.set(true);
        return super.quitSafely();
    }

    @Override
    public final void executeDelayed(Runnable command, long delay) {
        Runnable runnable;
        // A delay of zero or less gets the same context wrapping as execute; a positive delay
        // posts the command unwrapped.
        if (delay <= 0) {
            runnable = ContextPropagation.wrap(command);
        } else {
            runnable = command;
        }

        if (!handler.postDelayed(runnable, delay)) {
            // Unlike execute, a refused post here surfaces as RejectedExecutionException.
            throw new RejectedExecutionException();
        }
    }
}
