/*
 * Wraps a thread's current uncaught-exception handler, so that install can replace it while each
 * uncaught throwable still reaches the previous handler. When the thread has no handler of its
 * own, the JVM-wide default handler is used instead.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.logging.ThreadLogger;

final class ChainingUncaughtHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler delegate;
    private final ThreadLogger logger;

    private ChainingUncaughtHandler(Thread.UncaughtExceptionHandler delegate, ThreadLogger logger) {
        // Fall back to the default handler when the thread has none of its own
        if (delegate == null) {
            // The default handler is read once, here, so a later change to the JVM default is not
            // seen by this wrapper.
            this.delegate = Thread.getDefaultUncaughtExceptionHandler();
        } else {
            this.delegate = delegate;
        }
        this.logger = logger;
    }

    /** Sets the UncaughtExceptionHandler for the given thread */
    public static void install(Thread thread, ThreadLogger threadLogger) {
        // The thread's current handler is read before it is replaced, so it becomes the delegate;
        // installing twice nests one wrapper inside another.
        thread.setUncaughtExceptionHandler(
                new ChainingUncaughtHandler(thread.getUncaughtExceptionHandler(), threadLogger));
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (delegate != null) {
            delegate.uncaughtException(thread, throwable);
        }
    }
}
